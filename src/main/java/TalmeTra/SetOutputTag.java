// Stand-in for the template keyword "setoutput".
package TalmeTra;

class SetOutputTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("setoutput", "rsb:setoutput", "api:setoutput", "arc:setoutput");

  SetOutputTag(TemplateNode node)
  {
    super(node);
  }
}
