/*
 * Wraps a ClientComponent that reports its events back to this object, which passes each one to an
 * optional listener; with no listener, events are dropped. The constructor applies fixed defaults
 * while the component's initializing flag is set. Later calls go straight to the component, and a
 * checked ComponentException is rethrown unchecked as ComponentRuntimeException.
 */
package TalmeTra;

public class EventForwarder
  implements ClientEventHandler
{
  private ClientComponent client = null;
  private ClientEventListener listener = null;

  public EventForwarder()
  {
    this(null);
  }

  public EventForwarder(ClientEventListener listener)
  {
    this(listener, null);
  }

  public EventForwarder(ClientEventListener listener, Object delegate)
  {
    this.listener = listener;

    // A ComponentException from any default setter is ignored, and the setters after it are
    // skipped.
    try
    {
      // Without a delegate, this object is both owner and delegate of the component.
      client = (delegate == null) ? new ClientComponent(this, this) : new ClientComponent(this, delegate);
      // The defaults below are applied with initializing raised, and the flag is cleared again
      // after the block.
      client.initializing = true;
      client.setIdle(false);
      client.setPostData(new byte[0]);
      client.setFollowRedirects(false);
      client.setKeepAlive(true);
      client.setLocalPort(0);
      client.setLocalHost("");
      client.setProxyPort(0);
      client.setTimeout(0);
      client.setMaxRetries(3);
      client.setKeepAliveInterval(60);
    }
    catch (ComponentException ignored)
    {
    }

    client.initializing = false;
  }

  public void setTimeout(int timeout)
  {
    try
    {
      client.setTimeout(timeout);
    }
    catch (ComponentException ex)
    {
      throw new ComponentRuntimeException(ex);
    }
  }

  public String getProperty(String propName)
  {
    try
    {
      // Reads a named configuration value from the wrapped component.
      return client.config(propName);
    }
    catch (ComponentException ex)
    {
      throw new ComponentRuntimeException(ex);
    }
  }

  @Override
  public void onMessage(int messageCode, String messageTag)
  {
    // Each callback checks listener first, since it may have been given as null.
    if (listener != null)
    {
      listener.onMessage(messageCode, messageTag);
    }
  }

  @Override
  public void onProgress(String target, int progressCode, String progressTag)
  {
    if (listener != null)
    {
      listener.onProgress(target, progressCode, progressTag);
    }
  }

  @Override
  public void onChunk(byte[] chunk, boolean more)
  {
    if (listener != null)
    {
      listener.onChunk(chunk, more);
    }
  }

  @Override
  public void onWarning(int errorCode, String errorTag)
  {
    if (listener != null)
    {
      listener.onWarning(errorCode, errorTag);
    }
  }

  @Override
  public void onDebug(int messageCode, String messageTag)
  {
    if (listener != null)
    {
      listener.onDebug(messageCode, messageTag);
    }
  }

  @Override
  public void onStart()
  {
    if (listener != null)
    {
      listener.onStart();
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
