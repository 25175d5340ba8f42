// Stand-in for the template keyword "iterate"; in push mode it renders the current item after its children.
package TalmeTra;

class IterateTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("iterate", "rsb:iterate", "api:iterate", "arc:iterate");

  private boolean pushMode;

  IterateTag(TemplateNode node)
  {
    super(node);
  }

  void setPushMode(boolean pushMode)
  {
    this.pushMode = pushMode;
  }

  @Override
  public void execute(TemplateContext context)
    throws ServiceException
  {
    super.execute(context);
    if (pushMode)
      context.renderItem(context.getCurrentItem());
  }
}
