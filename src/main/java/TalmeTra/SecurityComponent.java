/*
 * Stores named settings as text in a PropertyMap and answers config strings: "name=value" sets a
 * value and returns "", while a bare name looks one up. Each set calls report with "name=value"
 * unless initializing is true, and subclasses override report to pass changes on. Names match
 * case-insensitively.
 */
package TalmeTra;

// Stand-in for the security component base: keeps named settings, reports changes.
public class SecurityComponent
{
  private final PropertyMap settings = new PropertyMap();
  protected final Object delegate;
  public boolean initializing;

  public SecurityComponent(Object owner, Object delegate)
  {
    this.delegate = delegate;
  }

  public String config(String config) throws ComponentException
  {
    return resolveCrypto(new ConfigSetting(config));
  }

  protected String resolveCrypto(ConfigSetting setting) throws ComponentException
  {
    if (!setting.isQuery())
    {
      set(setting.getName(), setting.getValue());
      return "";
    }
    String value = settings.get(setting.getName());
    // A name that was never set throws a ComponentException.
    if (value == null)
    {
      throw new ComponentException("No setting " + setting.getName());
    }
    return value;
  }

  protected void set(String name, Object value)
  {
    // String.valueOf stores every value as text, so setIdle(true) stores "true" and config("Idle")
    // returns "true".
    settings.set(name, String.valueOf(value));
    // While initializing is true, changes are stored but not reported.
    if (!initializing)
    {
      report(name + "=" + value);
    }
  }

  public void setIdle(boolean v) throws ComponentException
  {
    set("Idle", v);
  }

  public void setTimeout(int v) throws ComponentException
  {
    set("Timeout", v);
  }

  // ClientComponent and StoreComponent report the change to their delegates.
  protected void report(String change)
  {
  }
}
