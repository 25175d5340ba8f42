/*
 * Parses one EXEC statement into a procedure name and unescaped string inputs, then runs one of
 * three OAuth procedures. The constructor validates the whole text up front, so execute only ever
 * sees a well-formed call. execute asks the connection for a configured property map, then either
 * builds an authorization URL or posts a token request and returns a one-row name/value map.
 * Tokens that a request returns are also written into the connection's properties.
 */
package TalmeTra;

import java.net.URI;
import java.net.http.*;
import java.sql.SQLException;
import java.util.*;
import java.util.regex.*;
import org.json.JSONObject;

// One stored procedure call: EXEC[UTE] Name [Param = 'value' [, ...]].
public class StoredProcedureCall
{
  /**
   * The name is one run of word characters. The rest, up to an optional trailing semicolon, is
   * taken lazily as the argument text, and DOTALL lets it span lines.
   */
  private static final Pattern CALL = Pattern.compile("\\s*EXEC(?:UTE)?\\s+(\\w+)\\s*(.*?)\\s*;?\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  /**
   * Each parameter is name = 'value' followed by a comma or the end of the region. A doubled quote
   * inside the value stands for one quote, so Verifier='it''s' stores it's.
   */
  private static final Pattern PARAM = Pattern.compile("\\s*(\\w+)\\s*=\\s*'((?:[^']|'')*)'\\s*(?:,|$)");
  private final String name;
  private final Hashtable<String, String> inputs = new Hashtable<>();

  public StoredProcedureCall(String sql) throws SQLException
  {
    Matcher m = CALL.matcher(sql);
    if (!m.matches())
      throw new SQLException("Not a procedure call: " + sql);
    name = m.group(1);
    String args = m.group(2);
    Matcher p = PARAM.matcher(args);
    // Each match must begin exactly where the last one ended, because lookingAt works on a region,
    // so any stray text fails the call. Empty arguments skip the loop and leave no inputs, and a
    // repeated name overwrites the earlier value.
    for (int at = 0; at < args.length(); at = p.end())
    {
      if (!p.region(at, args.length()).lookingAt())
        throw new SQLException("Invalid parameters: " + args);
      inputs.put(p.group(1), p.group(2).replace("''", "'"));
    }
  }

  public Map<String, String> execute(JdbcConnection conn) throws SQLException
  {
    // Names compare case-insensitively, and the index 0, 1 or 2 selects the branch below.
    int proc = List.of("getoauthauthorizationurl", "getoauthaccesstoken", "refreshoauthaccesstoken").indexOf(name.toLowerCase());
    if (proc < 0)
      throw new SQLException("Unknown stored procedure: " + name);
    Map<String, String> row = new LinkedHashMap<>();
    try
    {
      // Every endpoint, client and token value used below comes from the map that conn.configure
      // returns for this name and these inputs.
      PropertyMap map = conn.configure(name, inputs);
      String id = map.get("oauthclientid"), secret = map.get("oauthclientsecret"), callback = map.get("CallbackUrl");
      if (proc == 0)
      {
        // The authorization URL needs no network call: the row holds only URL, which is the
        // authorize endpoint plus the encoded query.
        row.put("URL", map.get("authorize_url") + "?" + query("client_id", id, "redirect_uri", callback,
            "scope", map.get("scope"), "state", map.get("state"), "response_type", "code"));
        return row;
      }
      // Index 1 sends the verifier as an authorization code, and index 2 sends the refresh token.
      // Both send the client id and secret in the form body.
      String form = proc == 1
          ? query("grant_type", "authorization_code", "code", map.get("verifier"), "redirect_uri", callback, "client_id", id, "client_secret", secret)
          : query("grant_type", "refresh_token", "refresh_token", map.get("oauthrefreshtoken"), "client_id", id, "client_secret", secret);
      HttpResponse<String> res = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(map.get("access_token_url")))
          .header("Content-Type", "application/x-www-form-urlencoded")
          .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
      // Any status outside 200–299 fails with the response body in the message, so a 302 or a 400
      // both count as refusals.
      if (res.statusCode() / 100 != 2)
        throw new ServiceException("500", "Token request refused: " + res.body());
      JSONObject json = new JSONObject(res.body());
      // An access_token is required, since getString throws when it is absent. refresh_token and
      // expires_in become empty strings when missing.
      row.put("OAuthAccessToken", json.getString("access_token"));
      row.put("OAuthRefreshToken", json.optString("refresh_token"));
      row.put("ExpiresIn", json.optString("expires_in"));
      // Writing both tokens into the connection's properties lets a later RefreshOAuthAccessToken
      // call on the same connection run without an explicit token.
      conn.properties.put("oauthaccesstoken", row.get("OAuthAccessToken"));
      conn.properties.put("oauthrefreshtoken", row.get("OAuthRefreshToken"));
      return row;
    }
    catch (Exception e)
    {
      // Failures inside the try, such as a refused request, bad JSON or I/O errors, are rethrown
      // as SQLException with the original as cause.
      throw new SQLException(e.getMessage(), e);
    }
  }

  // Name, value pairs as a URL-encoded query.
  private static String query(String... pairs)
  {
    // The arguments are name, value pairs in order, so their count must be even. Names go in as
    // given and values pass through encodeValue, so ("a","x y","b",null) gives a=x+y&b=.
    StringJoiner q = new StringJoiner("&");
    for (int i = 0; i < pairs.length; i += 2)
      q.add(pairs[i] + "=" + StringUtil.encodeValue(pairs[i + 1]));
    return q.toString();
  }
}
