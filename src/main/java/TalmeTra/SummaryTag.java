// Stand-in for the template keyword "summary".
package TalmeTra;

class SummaryTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("summary", "rsb:summary", "api:summary", "arc:summary");

  SummaryTag(TemplateNode node)
  {
    super(node);
  }
}
