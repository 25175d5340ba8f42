// Stand-in for the template keyword "include".
package TalmeTra;

class IncludeTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("include", "rsb:include", "api:include", "arc:include");

  IncludeTag(TemplateNode node)
  {
    super(node);
  }
}
