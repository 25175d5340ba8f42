// Stand-in for the template keyword "sql".
package TalmeTra;

class SqlTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("sql", "rsb:sql", "api:sql", "arc:sql");

  SqlTag(TemplateNode node)
  {
    super(node);
  }
}
