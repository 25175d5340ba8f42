// Stand-in for the template keyword "if".
package TalmeTra;

class IfTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("if", "rsb:if", "api:if", "arc:if");

  IfTag(TemplateNode node)
  {
    super(node);
  }
}
