// Stand-in for the template keyword "output".
package TalmeTra;

class OutputTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("output", "rsb:output", "api:output", "arc:output");

  OutputTag(TemplateNode node)
  {
    super(node);
  }
}
