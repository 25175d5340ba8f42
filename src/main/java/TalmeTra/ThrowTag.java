// Stand-in for the template keyword "throw".
package TalmeTra;

class ThrowTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("throw", "rsb:throw", "api:throw", "arc:throw");

  ThrowTag(TemplateNode node)
  {
    super(node);
  }
}
