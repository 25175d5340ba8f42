/*
 * Runs end-to-end tests through DriverManager against a local sign-in service that issues codes
 * and tokens. They cover connection string errors, statement settings, and the three OAuth
 * procedures run as EXEC statements. The service starts once before all tests and stops after
 * them.
 */
package TalmeTra;

import static org.junit.jupiter.api.Assertions.*;

import cdata.jdbc.sapgateway.SAPGatewaySPResultSet;
import cdata.jdbc.sapgateway.SAPGatewayStatement;
import java.sql.*;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DriverTest
{
  static SignInService signIn;
  static String url;

  @BeforeAll
  static void start() throws Exception
  {
    signIn = new SignInService("id1", "secret1");
    // The URL points at the service's local port, so the OAuth endpoints derived from it reach
    // that service.
    url = "jdbc:sapgateway:URL=http://localhost:" + signIn.getPort() + ";Namespace=ns;Service=svc;OAuthClientId=id1;"
      + "OAuthClientSecret=secret1;Scope=sc;InitiateOAuth=GETANDREFRESH";
  }

  @AfterAll
  static void stop()
  {
    signIn.stop();
  }

  /**
   * Runs a query and moves to its first row, failing the test when there is none.
   */
  static ResultSet exec(Connection conn, String sql) throws SQLException
  {
    ResultSet rs = conn.createStatement().executeQuery(sql);
    assertTrue(rs.next());
    return rs;
  }

  @Test
  void connectChecksTheConnectionString() throws Exception
  {
    // DriverManager picks the driver by its prefix, and configuration errors come back as
    // SQLException carrying the configurator's message.
    assertFalse(DriverManager.getConnection(url).isClosed());
    assertEquals("The connection property 'url' must be specified.",
      assertThrows(SQLException.class, () -> DriverManager.getConnection("jdbc:sapgateway:Namespace=ns")).getMessage());
    assertTrue(assertThrows(SQLException.class, () -> DriverManager.getConnection(url + ";PageSize=6000")).getMessage()
      .startsWith("The provided page size (6000) exceeds"));
  }

  @Test
  void createStatementKeepsItsSettings() throws Exception
  {
    Connection conn = DriverManager.getConnection(url);
    // The type, concurrency and holdability passed in must be reported back unchanged, along with
    // the same connection.
    Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, ResultSet.CLOSE_CURSORS_AT_COMMIT);
    assertTrue(st instanceof SAPGatewayStatement);
    assertEquals(ResultSet.TYPE_SCROLL_INSENSITIVE, st.getResultSetType());
    assertEquals(ResultSet.CONCUR_UPDATABLE, st.getResultSetConcurrency());
    assertEquals(ResultSet.CLOSE_CURSORS_AT_COMMIT, st.getResultSetHoldability());
    assertSame(conn, st.getConnection());
  }

  @Test
  void authorizationUrl() throws Exception
  {
    ResultSet rs = exec(DriverManager.getConnection(url), "EXEC GetOAuthAuthorizationURL");
    assertTrue(rs instanceof SAPGatewaySPResultSet);
    // Query values are form-encoded, so : becomes %3A and / becomes %2F, while the client id and
    // scope pass through unchanged.
    assertEquals("http://localhost:" + signIn.getPort() + "/sap/bc/sec/oauth2/authorize?client_id=id1"
      + "&redirect_uri=https%3A%2F%2Foauth.provider.example%2Foauth%2F&scope=sc&state=http%3A%2F%2Flocalhost%3A33333"
      + "&response_type=code", rs.getString("URL"));
    // The procedure yields exactly one row.
    assertFalse(rs.next());
  }

  @Test
  void accessAndRefreshTokens() throws Exception
  {
    Connection conn = DriverManager.getConnection(url);
    // A fresh code from the service is passed as Verifier, and the reply must hold a refresh token
    // and an expiry of 3600.
    ResultSet rs = exec(conn, "EXEC GetOAuthAccessToken Verifier='" + signIn.issueCode() + "'");
    String access = rs.getString("OAuthAccessToken");
    assertNotNull(rs.getString("OAuthRefreshToken"));
    assertEquals("3600", rs.getString("ExpiresIn"));
    // Lowercase execute also works. With no parameter, the refresh uses the token stored by the
    // previous call and returns a different access token.
    rs = exec(conn, "execute RefreshOAuthAccessToken");
    assertNotEquals(access, rs.getString("OAuthAccessToken"));
    for (String sql : new String[]{"EXEC GetOAuthAccessToken", "EXEC RefreshOAuthAccessToken OAuthRefreshToken='x'"})
      assertTrue(assertThrows(SQLException.class, () -> exec(conn, sql)).getMessage().contains("invalid_grant"));
    // An unknown procedure is named in its error, and a plain SELECT is rejected.
    assertTrue(assertThrows(SQLException.class, () -> exec(conn, "EXEC NoSuchProc")).getMessage().contains("NoSuchProc"));
    assertThrows(SQLException.class, () -> exec(conn, "SELECT * FROM Products"));
  }

  @Test
  void exampleRuns() throws Exception
  {
    // Calls the Example class's main by reflection, so that class must be on the test classpath.
    Class.forName("Example").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
  }
}
