package TalmeTra;

/**
 * Read access to connection properties; names match case-insensitively.
 */
public interface ConnectionProperties
{
  String getProperty(String name);
}
