// Stand-in for the template keyword "subst".
package TalmeTra;

class SubstTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("subst", "rsb:subst", "api:subst", "arc:subst");

  SubstTag(TemplateNode node)
  {
    super(node);
  }
}
