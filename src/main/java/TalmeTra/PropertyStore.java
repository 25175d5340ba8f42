package TalmeTra;

/**
 * Wraps a StoreComponent and forwards record and notice events to an optional listener. With no
 * listener, they are dropped.
 */
public class PropertyStore
  implements StoreEventHandler
{
  private StoreComponent client = null;
  private StoreEventListener listener = null;

  public PropertyStore()
  {
    this(null);
  }

  public PropertyStore(StoreEventListener listener)
  {
    this(listener, null);
  }

  public PropertyStore(StoreEventListener listener, Object delegate)
  {
    this.listener = listener;

    // Defaults are applied under the initializing flag. A ComponentException here is swallowed,
    // leaving later defaults unset.
    try
    {
      client = (delegate == null) ? new StoreComponent(this, this) : new StoreComponent(this, delegate);
      client.initializing = true;
      client.setIdle(false);
      client.setTimeout(0);
      client.setUser("");
      client.setPassword("");
      client.setServer("");
      client.setDomain("");
      client.setDatabase("");
    }
    catch (ComponentException ignored)
    {
    }

    client.initializing = false;
  }

  /**
   * Checked errors resurface as ComponentRuntimeException.
   */
  public String getProperty(String propName)
  {
    try
    {
      return client.config(propName);
    }
    catch (ComponentException ex)
    {
      throw new ComponentRuntimeException(ex);
    }
  }

  @Override
  public void onRecord(byte[] idField, String table, String operation, String errorMessage, boolean[] changedArray)
  {
    if (listener != null)
    {
      listener.onRecord(idField, table, operation, errorMessage, changedArray);
    }
  }

  @Override
  public void onNotice(String notice)
  {
    if (listener != null)
    {
      listener.onNotice(notice);
    }
  }
}
