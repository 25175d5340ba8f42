/*
 * Tests the connection string builder and the configurator that derives service URLs, OAuth
 * endpoints and authentication settings. The same code rejects bad combinations with
 * ServiceException messages, which these tests match by their wording.
 */
package TalmeTra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import org.junit.jupiter.api.Test;

class ConnectionTest
{
  /**
   * ODATA gives the host, namespace and service, and OAUTH adds the client id and secret, the
   * scope and InitiateOAuth.
   */
  private static final String ODATA = "URL=https://gw.example.com;Namespace=ns;Service=svc;";
  private static final String OAUTH = ODATA + "OAuthClientId=id;OAuthClientSecret=secret;Scope=s;InitiateOAuth=GETANDREFRESH;";

  /**
   * Runs the full path: build the string with defaults, parse it into a table, optionally preset
   * one map entry, then configure the map. The lookup lowercases each name before reading the
   * table.
   */
  private static PropertyMap configure(String connectionString, String key, String value) throws Exception
  {
    Hashtable props = ConnectionParser.parse(ConnectionStringBuilder.buildConnectionString(connectionString));
    PropertyMap map = new PropertyMap();
    if (key != null)
      map.set(key, value);
    ConnectionConfigurator.configure(name -> (String)props.get(name.toLowerCase()), map);
    return map;
  }

  private static String error(String connectionString)
  {
    return assertThrows(ServiceException.class, () -> configure(connectionString, null, null)).getMessage();
  }

  @Test
  void buildMergesInputOverDefaults() throws Exception
  {
    // Spaces around = and ; are trimmed, an empty value drops its key, and a double-quoted value
    // may hold a semicolon. Keys come out in lower case.
    String built = ConnectionStringBuilder.buildConnectionString("Timeout = 30; DataFormat=; Password=\"a;b\"");
    assertTrue(built.matches("(.*;)?timeout=30(;.*)?"));
    // The given Timeout=30 appears, and no timeout=60 entry is left beside it.
    assertFalse(built.matches("(.*;)?timeout=60(;.*)?"));
    assertFalse(built.contains("dataformat="));
    assertTrue(built.contains("password=a;b"));
    // A segment without an = or with an empty key fails.
    assertThrows(ServiceException.class, () -> ConnectionStringBuilder.buildConnectionString("Timeout=30;oops"));
    assertThrows(ServiceException.class, () -> ConnectionStringBuilder.buildConnectionString("=30"));
  }

  @Test
  void configureBuildsServiceUrlAndOAuth() throws Exception
  {
    PropertyMap map = configure(OAUTH, null, null);
    // Host, namespace and service join into the OData path ending in /, and the OAuth endpoints
    // sit at the site root of the host.
    assertEquals("https://gw.example.com/sap/opu/odata/ns/svc/", map.get("url"));
    assertEquals("https://gw.example.com/sap/bc/sec/oauth2/token", map.get("access_token_url"));
    assertEquals("https://gw.example.com/sap/bc/sec/oauth2/authorize", map.get("authorize_url"));
    assertEquals("id", map.get("oauthclientid"));
    assertEquals("http://localhost:33333", map.get("state"));
    assertNotNull(map.get("CallbackUrl"));
    // A URL that already holds the full service path is kept, with a trailing / added.
    assertEquals("https://h.example.com/sap/opu/odata/x/y/", configure("URL=https://h.example.com/sap/opu/odata/x/y;User=u;Password=p", null, null).get("url"));
    // A full service URL on a host outside .com still puts the OAuth endpoints at the site root.
    PropertyMap full = configure(OAUTH.replace(ODATA, "URL=https://gw.example.org:44300/sap/opu/odata/ns/svc/;"), null, null);
    assertEquals("https://gw.example.org:44300/sap/opu/odata/ns/svc/", full.get("url"));
    assertEquals("https://gw.example.org:44300/sap/bc/sec/oauth2/token", full.get("access_token_url"));
  }

  @Test
  void configureRejectsMissingOrInvalidProperties()
  {
    // In order, these expect: missing URL, namespace without service, basic scheme without a
    // password, InitiateOAuth OFF without a token, missing scope, missing secret, REFRESH without
    // a refresh token, and a page size over the limit.
    assertTrue(error("Namespace=ns;Service=svc").contains("'url' must be specified"));
    assertTrue(error("URL=https://gw.example.com;Namespace=ns").contains("specify the full URL"));
    assertTrue(error(ODATA + "AuthScheme=Basic;User=u").contains("basic authentication"));
    assertTrue(error(OAUTH.replace("GETANDREFRESH", "OFF")).contains("InitiateOAuth"));
    assertTrue(error(OAUTH.replace("Scope=s;", "")).contains("Scope must be set"));
    assertTrue(error(OAUTH.replace("OAuthClientSecret=secret;", "")).contains("'oauthclientsecret' is required"));
    // The repeated InitiateOAuth=REFRESH takes effect, since the error asks for a refresh token.
    assertTrue(error(OAUTH + "InitiateOAuth=REFRESH").contains("RefreshToken is required"));
    assertTrue(error(ODATA + "User=u;Password=p;PageSize=6000").contains("page size (6000)"));
  }

  @Test
  void configureChoosesAuthentication() throws Exception
  {
    // A user and password select basic authentication.
    PropertyMap basic = configure(ODATA + "User=u;Password=p", null, null);
    assertEquals("u", basic.get("user"));
    // An API key is sent in an APIKey header, and authscheme becomes none.
    PropertyMap apiKey = configure(ODATA + "APIKey=k", null, null);
    assertEquals("APIKey", apiKey.get("header:name"));
    assertEquals("k", apiKey.get("header:value"));
    assertEquals("none", apiKey.get("authscheme"));
    // A preset access token also sets authscheme to none and skips the OAuth endpoint setup.
    PropertyMap token = configure(ODATA, "oauthaccesstoken", "t");
    assertEquals("none", token.get("authscheme"));
    assertNull(token.get("access_token_url"));
    // An OAuth operation takes the OAuth path even with basic credentials and InitiateOAuth OFF.
    PropertyMap operation = configure(OAUTH.replace("GETANDREFRESH", "OFF") + "User=u;Password=p", "Operation", "GetOAuthAccessToken");
    assertNull(operation.get("user"));
    assertNotNull(operation.get("access_token_url"));
  }
}
