import TalmeTra.SignInService;
import java.sql.*;

// Signs in through the driver's OAuth procedures.
public class Example
{
  public static void main(String[] args) throws Exception
  {
    SignInService signIn = new SignInService("client", "secret");
    try (Connection conn = DriverManager.getConnection("jdbc:sapgateway:URL=http://localhost:" + signIn.getPort()
      + ";Namespace=sap;Service=ZEXAMPLE_SRV;OAuthClientId=client;OAuthClientSecret=secret;Scope=ZEXAMPLE_SRV_0001;InitiateOAuth=GETANDREFRESH");
      Statement stmt = conn.createStatement())
    {
      // issueCode(): the user signs in at the URL and the callback gets this code.
      for (String sql : new String[]{"EXEC GetOAuthAuthorizationURL", "EXEC GetOAuthAccessToken Verifier='" + signIn.issueCode() + "'",
        "EXEC RefreshOAuthAccessToken"})
      {
        ResultSet rs = stmt.executeQuery(sql);
        rs.next();
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
          System.out.println(rs.getMetaData().getColumnLabel(i) + ": " + rs.getString(i));
        System.out.println();
      }
    }
    finally
    {
      signIn.stop();
    }
  }
}
