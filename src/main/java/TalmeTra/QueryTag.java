// Stand-in for the template keyword "query".
package TalmeTra;

class QueryTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("query", "rsb:query", "api:query", "arc:query");

  QueryTag(TemplateNode node)
  {
    super(node);
  }
}
