/*
 * Wraps a StoreComponent whose events come back to this object and are passed to an optional
 * listener. The constructor resets the timeout and connection fields to empty defaults while
 * initializing is raised. getProperty rethrows ComponentException as ComponentRuntimeException.
 */
package TalmeTra;

public class PropertyStore
  implements StoreEventHandler
{
  private StoreComponent store = null;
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

    // A ComponentException from any setter is ignored, and the setters after it are skipped.
    try
    {
      // Without a delegate, this object is both owner and delegate.
      store = (delegate == null) ? new StoreComponent(this, this) : new StoreComponent(this, delegate);
      store.initializing = true;
      store.setIdle(false);
      store.setTimeout(0);
      store.setUser("");
      store.setPassword("");
      store.setServer("");
      store.setDomain("");
      store.setDatabase("");
    }
    catch (ComponentException ignored)
    {
    }

    store.initializing = false;
  }

  public String getProperty(String propName)
  {
    try
    {
      return store.config(propName);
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
