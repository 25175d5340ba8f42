// Stand-in for the template keyword "runroutine".
package TalmeTra;

class RunRoutineTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("runroutine", "rsb:runroutine", "api:runroutine", "arc:runroutine");

  RunRoutineTag(TemplateNode node)
  {
    super(node);
  }
}
