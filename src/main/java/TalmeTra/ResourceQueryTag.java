// Stand-in for the template keyword "resourcequery".
package TalmeTra;

class ResourceQueryTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("resourcequery", "rsb:resourcequery", "api:resourcequery", "arc:resourcequery");

  ResourceQueryTag(TemplateNode node)
  {
    super(node);
  }
}
