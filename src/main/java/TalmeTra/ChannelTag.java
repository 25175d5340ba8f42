// Stand-in for the template keyword "channel".
package TalmeTra;

class ChannelTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("channel", "rsb:channel", "api:channel", "arc:channel");

  ChannelTag(TemplateNode node)
  {
    super(node);
  }
}
