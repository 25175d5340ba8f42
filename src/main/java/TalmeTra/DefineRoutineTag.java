// Stand-in for the template keyword "defineroutine".
package TalmeTra;

class DefineRoutineTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("defineroutine", "rsb:defineroutine", "api:defineroutine", "arc:defineroutine");

  DefineRoutineTag(TemplateNode node)
  {
    super(node);
  }
}
