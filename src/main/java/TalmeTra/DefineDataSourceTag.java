// Stand-in for the template keyword "definedatasource".
package TalmeTra;

/**
 * Runs its children in order, like any container tag.
 */
class DefineDataSourceTag extends ContainerTag
{
  /**
   * The plain keyword and its rsb:, api: and arc: prefixed spellings.
   */
  static final TagKeyword KEYWORD = new TagKeyword("definedatasource", "rsb:definedatasource", "api:definedatasource", "arc:definedatasource");

  DefineDataSourceTag(TemplateNode node)
  {
    super(node);
  }
}
