// Stand-in for the template keyword "property".
package TalmeTra;

class PropertyTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("property", "rsb:property", "api:property", "arc:property");

  PropertyTag(TemplateNode node)
  {
    super(node);
  }
}
