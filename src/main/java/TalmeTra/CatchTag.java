// Stand-in for the template keyword "catch".
package TalmeTra;

class CatchTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("catch", "rsb:catch", "api:catch", "arc:catch");

  CatchTag(TemplateNode node)
  {
    super(node);
  }
}
