/*
 * Checked component error, such as querying a setting that was never set.
 */
package TalmeTra;

public class ComponentException extends Exception
{
  public ComponentException(String message)
  {
    super(message);
  }
}
