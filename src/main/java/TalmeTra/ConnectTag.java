// Stand-in for the template keyword "connect".
package TalmeTra;

class ConnectTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("connect", "rsb:connect", "api:connect", "arc:connect");

  ConnectTag(TemplateNode node)
  {
    super(node);
  }
}
