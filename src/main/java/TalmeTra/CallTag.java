// Stand-in for the template keyword "call".
package TalmeTra;

class CallTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("call", "rsb:call", "api:call", "arc:call");

  CallTag(TemplateNode node)
  {
    super(node);
  }
}
