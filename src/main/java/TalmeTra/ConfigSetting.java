/*
 * Splits config text at its first '='; text without any '=' is a query for that name, and names
 * compare case-insensitively.
 */
package TalmeTra;

public class ConfigSetting
{
  private final String name;
  private final String value;

  public ConfigSetting(String config)
  {
    // With limit 2, "Mode=a=b" gives name Mode and value "a=b", while "Mode=" gives an empty value
    // rather than a query.
    String[] p = config.split("=", 2);
    name = p[0];
    value = p.length > 1 ? p[1] : null;
  }

  public boolean isQuery()
  {
    return value == null;
  }

  public boolean is(String other)
  {
    return name.equalsIgnoreCase(other);
  }

  public String getName()
  {
    return name;
  }

  public String getValue()
  {
    return value;
  }
}
