/*
 * Option component that sets its mode to 3 after the base constructor.
 */
package TalmeTra;

public class OptionBase extends OptionComponent
{

  public OptionBase(Object owner, Object delegate)
  {
    super(owner, delegate);
    this.setMode(3);
  }

}
