/*
 * Checks the caller's connection properties and copies the accepted ones into the configured
 * property map, rewriting the url and choosing how to authenticate. configure runs the steps in
 * order. It copies the required url and the optional display-name flag, then calls configureUrl to
 * build the final service url and store baseurl. Next it either goes straight to configureOAuth
 * for the three OAuth operations or lets configureAuthentication pick basic, API key, an existing
 * access token or OAuth. The page size limit is checked last, so a too-large PageSize fails after
 * the map has already been filled.
 */
package TalmeTra;

public class ConnectionConfigurator
{
  public static final String[] URL_KEYS = {"url"};
  public static final String[] DISPLAY_NAME_KEYS = {"usedisplaynames"};
  /**
   * Both are required, and copied, only when the url has no opu/odata path; they then become the
   * last two segments of the built url.
   */
  public static final String[] NAMESPACE_KEYS = {"namespace", "service"};
  public static final String[] CREDENTIAL_KEYS = {"user", "password"};
  public static final String[] OAUTH_KEYS = {"oauthclientid", "oauthclientsecret"};

  public static void configure(ConnectionProperties connectionProperties, PropertyMap configuredProperties) throws ServiceException
  {
    // A missing or empty url stops configuration at once, before any other property is copied.
    for (String key : URL_KEYS)
    {
      if (StringUtil.isNullOrEmpty(connectionProperties.getProperty(key)))
        throw Errors.create("Connection", "The connection property '{0}' must be specified.", new Object[]{key});

      configuredProperties.set(key, connectionProperties.getProperty(key));
    }

    // The display-name flag is optional and copied only when non-empty.
    for (String key : DISPLAY_NAME_KEYS)
    {
      if (!StringUtil.isNullOrEmpty(connectionProperties.getProperty(key)))
        configuredProperties.set(key, connectionProperties.getProperty(key));
    }

    // Must precede the authentication step, because configureOAuth builds its token and authorize
    // endpoints from the baseurl stored here.
    configureUrl(connectionProperties, configuredProperties);

    String[] oauthOperations = new String[]
      {
        "GetOAuthAuthorizationURL",
        "GetOAuthAccessToken",
        "RefreshOAuthAccessToken"
      };
    // The Operation already in the map is matched against these names. A match skips the normal
    // scheme choice and passes the operation on, so the InitiateOAuth=OFF check does not apply.
    if (StringUtil.contains(oauthOperations, configuredProperties.get("Operation"), true))
    {
      configureOAuth(connectionProperties, configuredProperties, configuredProperties.get("Operation"));
    }
    else
    {
      configureAuthentication(connectionProperties, configuredProperties);
    }

    configuredProperties.set("keynotfoundmessage", "does not exist");

    // 5000 is both the fallback given to parseInt and the upper bound: PageSize 8000 raises the
    // error, while 5000 or an unset value passes.
    int pageSize = StringUtil.parseInt(connectionProperties.getProperty("PageSize"), 5000);
    if (pageSize > 5000)
    {
      String errMsg = "The provided page size ({0}) exceeds the maximum page size supported by SAP Gateway API ({1}).";
      throw new ServiceException("500", StringUtil.format(errMsg, new String[]{connectionProperties.getProperty("PageSize"), StringUtil.toString(5000)}));
    }
  }

  /**
   * Treats a url containing opu/odata as complete; otherwise Namespace and Service are required
   * and the path is built. Example: a url that is just a site root R, with Namespace N and Service
   * S, becomes R/sap/opu/odata/N/S/ and R is stored as baseurl.
   */
  private static void configureUrl(ConnectionProperties connectionProperties, PropertyMap configuredProperties) throws ServiceException {
    String inputUrl = configuredProperties.get("url");

    boolean isUrl = StringUtil.contains(inputUrl, "opu/odata", true);
    if (!isUrl){
      for(String key : NAMESPACE_KEYS)
      {
        if (StringUtil.isNullOrEmpty(connectionProperties.getProperty(key)))
          throw Errors.create("Connection", "You must either specify the full URL or specify Namespace and Service properties.", new Object[]{key});

        configuredProperties.set(key, connectionProperties.getProperty(key));
      }
    }

    configuredProperties.set("baseurl", trimToSiteRoot(inputUrl));

    String newUrl = isUrl
            ? inputUrl
            : StringUtil.format("{0}/sap/opu/odata/{1}/{2}/", new String[]{configuredProperties.get("baseurl"), configuredProperties.get("namespace"), configuredProperties.get("service")});

    if (!StringUtil.endsWith(newUrl, "/", false))
      newUrl += "/";

    configuredProperties.set("url", newUrl);
  }

  private static String trimToSiteRoot(String url) {
   if (StringUtil.endsWith(url, ".com", true))
     return url;

    if (StringUtil.endsWith(url, ".com/", true))
      return url.substring(0, url.length() - 1);

    if (StringUtil.contains(url, ".com", true))
      return url.substring(0, url.toLowerCase().indexOf(".com") + 4);

    int pathStart = url.indexOf('/', url.indexOf("://") + 3);
    return pathStart < 0 ? url : url.substring(0, pathStart);
  }

  /**
   * The order of the branches decides the scheme. Basic wins whenever User and Password are both
   * set, even if an API key is also given. The API key comes next, then an access token already in
   * the map, and OAuth is the fallback.
   */
  private static void configureAuthentication(ConnectionProperties connectionProperties, PropertyMap configuredProperties)
    throws ServiceException
  {
    String authScheme = connectionProperties.getProperty("authscheme");

    if (StringUtil.equalsIgnoreCase("basic", authScheme) || (!StringUtil.isNullOrEmpty(connectionProperties.getProperty("user")) && !StringUtil.isNullOrEmpty(connectionProperties.getProperty("password"))))
    {
      for(String key : CREDENTIAL_KEYS)
      {
        if (StringUtil.isNullOrEmpty(connectionProperties.getProperty(key)))
          throw Errors.create("500", "You must specify the User and Password connection properties for basic authentication.", new Object[0]);

        configuredProperties.set(key, connectionProperties.getProperty(key));
      }

    }
    else if (StringUtil.equalsIgnoreCase(authScheme, "Token") || !StringUtil.isNullOrEmpty(connectionProperties.getProperty("apikey")))
    {
      String apiKey = connectionProperties.getProperty("apikey");
      if (StringUtil.isNullOrEmpty(apiKey))
        throw Errors.create("500", "You must specify the APIKey for Token authentication.", new Object[0]);

      // The key is stored as an APIKey header name/value pair, and authscheme is overwritten with
      // none.
      configuredProperties.add("header:name", "APIKey");
      configuredProperties.add("header:value", apiKey);
      configuredProperties.set("authscheme", "none");
    }
    else if (!StringUtil.isNullOrEmpty(configuredProperties.get("oauthaccesstoken")))
    {
      configuredProperties.set("version", "2.0");
      configuredProperties.set("authscheme", "none");
    }
    else
    {
      // A null operation marks this as a normal connection, which makes InitiateOAuth=OFF an error
      // inside configureOAuth.
      configureOAuth(connectionProperties, configuredProperties, null);
    }
  }

  private static void configureOAuth(ConnectionProperties connectionProperties, PropertyMap configuredProperties, String operation)
    throws ServiceException
  {
    for(String key : OAUTH_KEYS)
    {
      // Values already in the map win over connection properties, so inputs set before configure
      // take priority.
      String value = StringUtil.ifEmpty(configuredProperties.get(key), connectionProperties.getProperty(key));
      if (StringUtil.isNullOrEmpty(value))
        throw Errors.create("Connection", "The connection property '{0}' is required when using OAuth2 authentication.", new Object[]{key});

      configuredProperties.set(key, value);
    }

    String scope = StringUtil.ifEmpty(configuredProperties.get("scope"), connectionProperties.getProperty("scope"));
    if (StringUtil.isNullOrEmpty(scope))
    {
      throw Errors.create("Connection", "Scope must be set as an input or connection property when using OAuth2 authentication.", new Object[0]);
    }
    configuredProperties.set("scope", scope);

    configuredProperties.set("version", "2.0");
    // Both token urls share one endpoint, and all three depend on the baseurl set by configureUrl.
    configuredProperties.set("access_token_url", StringUtil.formatWith("{0}/sap/bc/sec/oauth2/token", configuredProperties.get("baseurl")));
    configuredProperties.set("request_token_url", StringUtil.formatWith("{0}/sap/bc/sec/oauth2/token", configuredProperties.get("baseurl")));
    configuredProperties.set("authorize_url", StringUtil.formatWith("{0}/sap/bc/sec/oauth2/authorize", configuredProperties.get("baseurl")));


    configuredProperties.set("verifier",
            StringUtil.ifEmpty(StringUtil.ifEmpty(configuredProperties.get("verifier"), connectionProperties.getProperty("verifier")),
                    connectionProperties.getProperty("oauthverifier")));

    String callbackUrl = StringUtil.ifEmpty(configuredProperties.get("CallbackUrl"), connectionProperties.getProperty("CallbackUrl"));
    callbackUrl = StringUtil.ifEmpty(callbackUrl, "http://localhost:33333");
    String state = StringUtil.ifEmpty(configuredProperties.get("state"), connectionProperties.getProperty("state"));
    // A plain http callback, including the default local one, is moved into state, and CallbackUrl
    // is replaced by a fixed https address. Any other callback keeps its own value, and state is
    // only encoded.
    if (StringUtil.startsWith(callbackUrl, "http://", true))
    {
      configuredProperties.set("state", callbackUrl);
      configuredProperties.set("CallbackUrl", "https://oauth.provider.example/oauth/");
    }
    else
    {
      configuredProperties.set("state", StringUtil.encodeValue(state));
    }


    String initiateKey = "initiateoauth";
    if (StringUtil.equalsIgnoreCase("OFF", connectionProperties.getProperty(initiateKey)) && operation == null)
      throw Errors.create("500", "You must specify User and Password for BASIC authentication, or set InitiateOAuth to 'GETANDREFRESH' for OAuth2 authentication.", new Object[0]);

    // REFRESH mode needs a refresh token already present in the map.
    if (StringUtil.equalsIgnoreCase("REFRESH", connectionProperties.getProperty(initiateKey)))
    {
      if (StringUtil.isNullOrEmpty(configuredProperties.get("oauthrefreshtoken")))
        throw new ServiceException("Connection", "RefreshToken is required to refresh the access token.");
    }
  }
}
