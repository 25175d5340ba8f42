// Stand-in for the template keyword "setentity".
package TalmeTra;

class SetEntityTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("setentity", "rsb:setentity", "api:setentity", "arc:setentity");

  SetEntityTag(TemplateNode node)
  {
    super(node);
  }
}
