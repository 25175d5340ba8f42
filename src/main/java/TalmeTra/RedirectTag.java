// Stand-in for the template keyword "redirect".
package TalmeTra;

class RedirectTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("redirect", "rsb:redirect", "api:redirect", "arc:redirect");

  RedirectTag(TemplateNode node)
  {
    super(node);
  }
}
