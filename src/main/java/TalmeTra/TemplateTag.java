package TalmeTra;

/**
 * A template tag that runs against a context and reports its keyword.
 */
public interface TemplateTag
{
  void execute(TemplateContext context)
    throws ServiceException;

  String getKeyword();
}
