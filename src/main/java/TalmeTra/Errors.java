/*
 * Builds a ServiceException whose message is the template formatted with args.
 */
package TalmeTra;

public class Errors
{
  public static ServiceException create(String code, String message, Object[] args)
  {
    return new ServiceException(code, StringUtil.format(message, args));
  }
}
