package TalmeTra;

/**
 * Immutable name and value pair for one attribute of a template node.
 */
class TagAttribute
{
  private final String name;
  private final String value;

  TagAttribute(String name, String value)
  {
    this.name = name;
    this.value = value;
  }

  String getName()
  {
    return name;
  }

  String getValue()
  {
    return value;
  }
}
