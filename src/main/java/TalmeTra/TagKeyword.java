package TalmeTra;

/**
 * Accepted spellings for one template keyword, compared case-insensitively.
 */
class TagKeyword
{
  private final String[] names;

  TagKeyword(String... names)
  {
    this.names = names;
  }

  boolean matches(String keyword)
  {
    return StringUtil.contains(names, keyword, true);
  }

  String keywordOf(TemplateNode node)
  {
    return node.getName();
  }

  static boolean isRecognized(String name)
  {
    int i = name.indexOf(':');
    // A name without a colon is always accepted. Otherwise its prefix must be rsb, api or arc in
    // any case, so API:x passes and foo:x fails.
    return i < 0 || StringUtil.contains(new String[] {"rsb", "api", "arc"}, name.substring(0, i), true);
  }
}
