/*
 * Security component that splits crypto settings between its own CryptoSupport and the base
 * component.
 */
package TalmeTra;

public class CryptoConnection extends SecurityComponent
{

  CryptoSupport delegate;

  public CryptoConnection(Object owner, Object delegate)
  {
    super(owner, delegate);
    // The support object receives the same owner and delegate as the base.
    this.delegate = new CryptoSupport(owner, delegate);
  }

  public void setCryptoMode(String value)
  {
    delegate.setMode(value);
  }

  @Override
  protected String resolveCrypto(ConfigSetting option) throws ComponentException
  {
    // Crypto-specific settings go to the crypto support; everything else to the base component.
    if (!option.isQuery() && (option.is("UseCryptoAPI") || option.is("UseInternalSecurityAPI")))
    {
      // Setting UseCryptoAPI or UseInternalSecurityAPI reaches both objects, and the base's result
      // is returned.
      delegate.applySetting(option);
      return super.resolveCrypto(option);
    }
    else
      if(((option.is("UseCryptoAPI")) || (option.is("UseInternalSecurityAPI")) ||
              (option.is("UsePSS")) || (option.is("UseOAEP")) ||
              (option.is("RequirePSS")) || (option.is("RequireOAEP")) ||
              (option.is("OAEPRSAHashAlgorithm")) || (option.is("OAEPMGF1HashAlgorithm")) ||
              (option.is("OAEPParams")) || (option.is("NormalizeMIC"))))
      {
        // Queries of those two options, and all the listed PSS, OAEP and MIC options, are answered
        // by the support object only.
        return delegate.applySetting(option);
      }
      else
      {
        return super.resolveCrypto(option);
      }
  }
}
