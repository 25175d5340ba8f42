// Stand-in for the template keyword "case".
package TalmeTra;

class CaseTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("case", "rsb:case", "api:case", "arc:case");

  CaseTag(TemplateNode node)
  {
    super(node);
  }
}
