// Stand-in for the template keyword "setglobals".
package TalmeTra;

class SetGlobalsTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("setglobals", "rsb:setglobals", "api:setglobals", "arc:setglobals");

  SetGlobalsTag(TemplateNode node)
  {
    super(node);
  }
}
