/*
 * Template error whose keyword becomes the ServiceException code; the node is not stored.
 */
package TalmeTra;

public class TemplateException extends ServiceException
{
  public TemplateException(String keyword, String message, TemplateNode node)
  {
    super(keyword, message);
  }
}
