// Stand-in for the template keyword "token".
package TalmeTra;

class TokenTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("token", "rsb:token", "api:token", "arc:token");

  TokenTag(TemplateNode node)
  {
    super(node);
  }
}
