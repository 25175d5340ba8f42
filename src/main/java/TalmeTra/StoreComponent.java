/*
 * Data store component whose user, password, server, domain and database setters each pass a fixed
 * property name to the inherited set method, and whose reports go to the delegate.
 */
package TalmeTra;

// Stand-in for a data store component.
public class StoreComponent extends SecurityComponent
{
  public StoreComponent(Object owner, Object delegate)
  {
    super(owner, delegate);
  }

  @Override
  protected void report(String change)
  {
    // A report is dropped unless the delegate implements StoreEventHandler, and this override does
    // not call the inherited report.
    if (delegate instanceof StoreEventHandler h)
    {
      h.onNotice(change);
    }
  }

  public void setUser(String v) throws ComponentException
  {
    set("User", v);
  }

  public void setPassword(String v) throws ComponentException
  {
    set("Password", v);
  }

  public void setServer(String v) throws ComponentException
  {
    set("Server", v);
  }

  public void setDomain(String v) throws ComponentException
  {
    set("Domain", v);
  }

  public void setDatabase(String v) throws ComponentException
  {
    set("Database", v);
  }
}
