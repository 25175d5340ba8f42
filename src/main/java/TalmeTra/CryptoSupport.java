package TalmeTra;

// Stand-in for the crypto support: answers crypto options from its own table.
public class CryptoSupport extends SecurityComponent
{
  public CryptoSupport(Object owner, Object delegate)
  {
    super(owner, delegate);
  }

  public void setMode(String mode)
  {
    set("Mode", mode);
  }

  public String applySetting(ConfigSetting setting) throws ComponentException
  {
    return resolveCrypto(setting);
  }
}
