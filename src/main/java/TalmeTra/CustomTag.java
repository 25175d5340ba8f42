/*
 * Runs the custom tag that TagRegistry holds under the node's keyword, while getKeyword reports
 * the node's name.
 */
package TalmeTra;

class CustomTag implements TemplateTag
{
  private final TemplateNode node;

  CustomTag(TemplateNode node)
  {
    this.node = node;
  }

  @Override
  public void execute(TemplateContext context)
    throws ServiceException
  {
    TagRegistry.getCustomTags().get(node.getKeyword()).execute(context);
  }

  @Override
  public String getKeyword()
  {
    return node.getName();
  }
}
