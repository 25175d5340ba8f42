// Stand-in for the template keyword "setparameters".
package TalmeTra;

class SetParametersTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("setparameters", "rsb:setparameters", "api:setparameters", "arc:setparameters");

  SetParametersTag(TemplateNode node)
  {
    super(node);
  }
}
