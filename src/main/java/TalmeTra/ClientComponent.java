/*
 * A SecurityComponent whose setters store named options through the inherited set. Each change is
 * then reported to the delegate's onDebug when the delegate is a ClientEventHandler.
 */
package TalmeTra;

// Stand-in for a network client component.
public class ClientComponent extends SecurityComponent
{
  public ClientComponent(Object owner, Object delegate)
  {
    super(owner, delegate);
  }

  /**
   * The change arrives as "name=value" with message code 0, and a delegate of any other type hears
   * nothing.
   */
  @Override
  protected void report(String change)
  {
    if (delegate instanceof ClientEventHandler h)
    {
      h.onDebug(0, change);
    }
  }

  /**
   * The bytes are turned into a String with the platform's default charset before being stored.
   */
  public void setPostData(byte[] v) throws ComponentException
  {
    set("PostData", new String(v));
  }

  public void setFollowRedirects(boolean v) throws ComponentException
  {
    set("FollowRedirects", v);
  }

  public void setKeepAlive(boolean v) throws ComponentException
  {
    set("KeepAlive", v);
  }

  public void setLocalPort(int v) throws ComponentException
  {
    set("LocalPort", v);
  }

  public void setLocalHost(String v) throws ComponentException
  {
    set("LocalHost", v);
  }

  public void setProxyPort(int v) throws ComponentException
  {
    set("ProxyPort", v);
  }

  public void setMaxRetries(int v) throws ComponentException
  {
    set("MaxRetries", v);
  }

  public void setKeepAliveInterval(int v) throws ComponentException
  {
    set("KeepAliveInterval", v);
  }
}
