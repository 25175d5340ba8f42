// Stand-in for the template keyword "try".
package TalmeTra;

class TryTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("try", "rsb:try", "api:try", "arc:try");

  TryTag(TemplateNode node)
  {
    super(node);
  }
}
