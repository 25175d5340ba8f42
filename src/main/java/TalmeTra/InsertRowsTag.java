// Stand-in for the template keyword "insertrows".
package TalmeTra;

class InsertRowsTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("insertrows", "rsb:insertrows", "api:insertrows", "arc:insertrows");

  InsertRowsTag(TemplateNode node)
  {
    super(node);
  }
}
