/*
 * A SecurityComponent with one setter, which stores Mode through the inherited set.
 */
package TalmeTra;

public class OptionComponent extends SecurityComponent
{
  public OptionComponent(Object owner, Object delegate)
  {
    super(owner, delegate);
  }

  public void setMode(int mode)
  {
    set("Mode", mode);
  }
}
