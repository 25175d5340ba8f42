// Stand-in for the OAuth 2.0 sign-in server: grants only the codes and refresh tokens it issued itself.
package TalmeTra;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.util.*;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SignInService
{
  private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
  private final String clientId, clientSecret;
  private final Set<String> codes = new HashSet<>(), refreshTokens = new HashSet<>();

  public SignInService(String clientId, String clientSecret) throws IOException
  {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    server.createContext("/sap/bc/sec/oauth2/token", this::token);
    server.start();
  }

  public int getPort()
  {
    return server.getAddress().getPort();
  }

  // A user's sign-in in the browser: issues an authorization code.
  public synchronized String issueCode()
  {
    String code = UUID.randomUUID().toString();
    codes.add(code);
    return code;
  }

  public void stop()
  {
    server.stop(0);
  }

  private synchronized void token(HttpExchange exchange) throws IOException
  {
    Map<String, String> form = new HashMap<>();
    for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&"))
    {
      String[] kv = pair.split("=", 2);
      form.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", UTF_8));
    }
    String grant = form.get("grant_type"), refresh = UUID.randomUUID().toString();
    JSONObject answer = new JSONObject();
    // The form's redirect_uri is never checked here, whereas an OAuth 2.0 server refuses a code
    // whose redirect_uri differs from the one in its authorization request.
    if (!clientId.equals(form.get("client_id")) || !clientSecret.equals(form.get("client_secret")))
      answer.put("error", "invalid_client");
    else if ("authorization_code".equals(grant) ? codes.remove(form.get("code")) : "refresh_token".equals(grant) && refreshTokens.remove(form.get("refresh_token")))
    {
      refreshTokens.add(refresh);
      answer.put("access_token", UUID.randomUUID().toString()).put("refresh_token", refresh).put("expires_in", 3600);
    }
    else
      answer.put("error", "invalid_grant");
    byte[] body = answer.toString().getBytes(UTF_8);
    exchange.sendResponseHeaders(answer.has("error") ? 400 : 200, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }
}
