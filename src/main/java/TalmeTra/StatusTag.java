// Stand-in for the template keyword "status".
package TalmeTra;

class StatusTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("status", "rsb:status", "api:status", "arc:status");

  StatusTag(TemplateNode node)
  {
    super(node);
  }
}
