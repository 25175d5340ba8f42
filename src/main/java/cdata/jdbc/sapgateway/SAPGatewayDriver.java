/*
 * JDBC driver that registers itself with DriverManager when its class loads. It turns URLs
 * carrying its prefix into JdbcConnection objects built from the text after the prefix.
 */
package cdata.jdbc.sapgateway;

import TalmeTra.JdbcConnection;
import java.sql.*;
import java.util.Properties;
import java.util.logging.Logger;

// jdbc:sapgateway:<connection string>; the given properties are added to it.
public class SAPGatewayDriver implements Driver {
    private static final String PREFIX = "jdbc:sapgateway:";

    static {
        try {
            DriverManager.registerDriver(new SAPGatewayDriver());
        } catch (SQLException e) {
            // A registration failure aborts class initialization, so the driver cannot load
            // half-registered.
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        // Returning null for a URL it does not own follows the JDBC contract and lets
        // DriverManager try other drivers.
        if (!acceptsURL(url))
            return null;
        StringBuilder s = new StringBuilder(url.substring(PREFIX.length()));
        // Each property is appended as ;key=value after the URL text, unquoted. For example,
        // jdbc:sapgateway:URL=x with User=u becomes URL=x;User=u.
        for (String key : info.stringPropertyNames())
            s.append(';').append(key).append('=').append(info.getProperty(key));
        return new JdbcConnection(s.toString());
    }

    public boolean acceptsURL(String url) { return url != null && url.startsWith(PREFIX); }
    /**
     * No property descriptions are offered to tools.
     */
    public DriverPropertyInfo[] getPropertyInfo(String a, Properties b) { return new DriverPropertyInfo[0]; }
    public int getMajorVersion() { return 1; }
    public int getMinorVersion() { return 0; }
    public boolean jdbcCompliant() { return false; }
    public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
}
