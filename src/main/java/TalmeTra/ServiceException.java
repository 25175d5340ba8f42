/*
 * Checked exception that carries a string code next to its message, read back through getCode.
 */
package TalmeTra;

public class ServiceException extends Exception
{
  private final String code;

  public ServiceException(String code, String message)
  {
    super(message);
    this.code = code;
  }

  public String getCode()
  {
    return code;
  }
}
