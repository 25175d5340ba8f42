// Stand-in for the template keyword "input".
package TalmeTra;

class InputTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("input", "rsb:input", "api:input", "arc:input");

  InputTag(TemplateNode node)
  {
    super(node);
  }
}
