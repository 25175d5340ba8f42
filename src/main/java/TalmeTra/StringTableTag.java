// Stand-in for the template keyword "stringtable".
package TalmeTra;

class StringTableTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("stringtable", "rsb:stringtable", "api:stringtable", "arc:stringtable");

  StringTableTag(TemplateNode node)
  {
    super(node);
  }
}
