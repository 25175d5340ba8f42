// Stand-in for the template keyword "includeroutine".
package TalmeTra;

class IncludeRoutineTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("includeroutine", "rsb:includeroutine", "api:includeroutine", "arc:includeroutine");

  IncludeRoutineTag(TemplateNode node)
  {
    super(node);
  }
}
