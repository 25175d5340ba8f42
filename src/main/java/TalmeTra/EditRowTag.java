// Stand-in for the template keyword "editrow".
package TalmeTra;

class EditRowTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("editrow", "rsb:editrow", "api:editrow", "arc:editrow");

  EditRowTag(TemplateNode node)
  {
    super(node);
  }
}
