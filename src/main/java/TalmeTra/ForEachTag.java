// Stand-in for the template keyword "foreach".
package TalmeTra;

class ForEachTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("foreach", "rsb:foreach", "api:foreach", "arc:foreach");

  ForEachTag(TemplateNode node)
  {
    super(node);
  }
}
