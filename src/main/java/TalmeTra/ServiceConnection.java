package TalmeTra;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The properties of one connection, keys in lower case, with its table and procedure parameter
 * metadata.
 */
public class ServiceConnection implements ConnectionProperties
{
  protected final Hashtable<String, String> properties = new Hashtable<>();
  private final List<ColumnInfo> primaryMetadata = new ArrayList<>();
  private final List<ColumnInfo> secondaryMetadata = new ArrayList<>();

  @Override
  public String getProperty(String name)
  {
    return properties.get(name.toLowerCase());
  }

  public List<ColumnInfo> getPrimaryMetadata()
  {
    return primaryMetadata;
  }

  public List<ColumnInfo> getSecondaryMetadata()
  {
    return secondaryMetadata;
  }
}
