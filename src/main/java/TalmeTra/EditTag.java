// Stand-in for the template keyword "edit".
package TalmeTra;

class EditTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("edit", "rsb:edit", "api:edit", "arc:edit");

  EditTag(TemplateNode node)
  {
    super(node);
  }
}
