// Stand-in for the template keyword "execute".
package TalmeTra;

class ExecuteTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("execute", "rsb:execute", "api:execute", "arc:execute");

  ExecuteTag(TemplateNode node)
  {
    super(node);
  }
}
