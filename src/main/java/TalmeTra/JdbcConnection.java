/*
 * Implements java.sql.Connection over the inherited property table. The constructor parses the
 * connection string into properties and runs configure once; configure can be called again later
 * with an operation name and inputs. Statements come from SAPGatewayStatement. Only autocommit is
 * accepted, commit and rollback do nothing, and most other Connection methods throw
 * SQLFeatureNotSupportedException.
 */
package TalmeTra;

import cdata.jdbc.sapgateway.SAPGatewayStatement;
import java.sql.*;
import java.util.*;
import java.util.concurrent.Executor;

// A connection: properties from the connection string, checked by ConnectionConfigurator.
public class JdbcConnection extends ServiceConnection implements Connection
{
  /**
   * Set only by close; isClosed and isValid read it.
   */
  private boolean closed;

  /**
   * A failure in building, parsing or configuring, checked or not, surfaces as an SQLException
   * with the same message and the original as its cause.
   */
  public JdbcConnection(String connectionString) throws SQLException
  {
    try
    {
      // buildConnectionString runs first, so the parser sees its output rather than the raw
      // argument; the parsed pairs go into the inherited properties.
      properties.putAll(ConnectionParser.parse(ConnectionStringBuilder.buildConnectionString(connectionString)));
      // The first configure runs with a null operation, which the map stores as "", and with no
      // inputs.
      configure(null, new Hashtable<>());
    }
    catch (Exception e)
    {
      throw new SQLException(e.getMessage(), e);
    }
  }

  /**
   * Builds a fresh PropertyMap on each call from the two stored OAuth tokens, the operation and
   * the inputs. It hands the map to ConnectionConfigurator together with this connection and
   * returns the same map afterwards.
   */
  public PropertyMap configure(String operation, Hashtable<String, String> inputs) throws ServiceException
  {
    PropertyMap map = new PropertyMap();
    // null is kept as "", which the configurator reads as not set.
    map.set("oauthaccesstoken", properties.get("oauthaccesstoken"));
    map.set("oauthrefreshtoken", properties.get("oauthrefreshtoken"));
    map.set("Operation", operation);
    // Inputs go in last through set, which drops any earlier list, so an input key matching
    // Operation or a token name in any case wins; e.g. input OPERATION=Refresh makes
    // get("operation") return Refresh.
    inputs.forEach(map::set);
    // Anything the configurator throws leaves this method, and the constructor turns it into an
    // SQLException.
    ConnectionConfigurator.configure(this, map);
    return map;
  }

  // What every unsupported feature throws.
  static SQLFeatureNotSupportedException unsupported()
  {
    return new SQLFeatureNotSupportedException("Not supported.");
  }

  /**
   * The shorter forms fill in forward-only, read-only and hold-cursors-over-commit, then end in
   * the three-argument form.
   */
  public Statement createStatement() throws SQLException { return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY); }
  public Statement createStatement(int type, int concurrency) throws SQLException { return createStatement(type, concurrency, ResultSet.HOLD_CURSORS_OVER_COMMIT); }
  /**
   * Type, concurrency and holdability reach the statement as given, without checks.
   */
  public Statement createStatement(int type, int concurrency, int holdability) throws SQLException { return new SAPGatewayStatement(this, type, concurrency, holdability); }
  /**
   * Only true is accepted, since autocommit is the only mode; false throws.
   */
  public void setAutoCommit(boolean on) throws SQLException { if (!on) throw unsupported(); }
  public boolean getAutoCommit() { return true; }
  /**
   * Autocommit is always on, so commit and rollback have nothing to do.
   */
  public void commit() {}
  public void rollback() {}
  /**
   * Only the flag changes; statements created earlier are not closed here.
   */
  public void close() { closed = true; }
  public boolean isClosed() { return closed; }
  /**
   * The timeout is ignored; the result only tells whether close has been called.
   */
  public boolean isValid(int timeout) { return !closed; }

  /**
   * Prepared and callable statements, metadata, catalogs, isolation, warnings, savepoints, LOBs,
   * schemas, timeouts and wrapping are not offered, and each of these calls throws the shared
   * unsupported exception.
   */
  public PreparedStatement prepareStatement(String a) throws SQLException { throw unsupported(); }
  public PreparedStatement prepareStatement(String a, int b, int c) throws SQLException { throw unsupported(); }
  public PreparedStatement prepareStatement(String a, int b, int c, int d) throws SQLException { throw unsupported(); }
  public PreparedStatement prepareStatement(String a, int b) throws SQLException { throw unsupported(); }
  public PreparedStatement prepareStatement(String a, int[] b) throws SQLException { throw unsupported(); }
  public PreparedStatement prepareStatement(String a, String[] b) throws SQLException { throw unsupported(); }
  public CallableStatement prepareCall(String a) throws SQLException { throw unsupported(); }
  public CallableStatement prepareCall(String a, int b, int c) throws SQLException { throw unsupported(); }
  public CallableStatement prepareCall(String a, int b, int c, int d) throws SQLException { throw unsupported(); }
  public String nativeSQL(String a) throws SQLException { throw unsupported(); }
  public DatabaseMetaData getMetaData() throws SQLException { throw unsupported(); }
  public void setReadOnly(boolean a) throws SQLException { throw unsupported(); }
  public boolean isReadOnly() throws SQLException { throw unsupported(); }
  public void setCatalog(String a) throws SQLException { throw unsupported(); }
  public String getCatalog() throws SQLException { throw unsupported(); }
  public void setTransactionIsolation(int a) throws SQLException { throw unsupported(); }
  public int getTransactionIsolation() throws SQLException { throw unsupported(); }
  public SQLWarning getWarnings() throws SQLException { throw unsupported(); }
  public void clearWarnings() throws SQLException { throw unsupported(); }
  public Map<String, Class<?>> getTypeMap() throws SQLException { throw unsupported(); }
  public void setTypeMap(Map<String, Class<?>> a) throws SQLException { throw unsupported(); }
  public void setHoldability(int a) throws SQLException { throw unsupported(); }
  public int getHoldability() throws SQLException { throw unsupported(); }
  public Savepoint setSavepoint() throws SQLException { throw unsupported(); }
  public Savepoint setSavepoint(String a) throws SQLException { throw unsupported(); }
  public void rollback(Savepoint a) throws SQLException { throw unsupported(); }
  public void releaseSavepoint(Savepoint a) throws SQLException { throw unsupported(); }
  public Clob createClob() throws SQLException { throw unsupported(); }
  public Blob createBlob() throws SQLException { throw unsupported(); }
  public NClob createNClob() throws SQLException { throw unsupported(); }
  public SQLXML createSQLXML() throws SQLException { throw unsupported(); }
  /**
   * The client info setters throw SQLClientInfoException instead, since their throws clause admits
   * only that type.
   */
  public void setClientInfo(String a, String b) throws SQLClientInfoException { throw new SQLClientInfoException(); }
  public void setClientInfo(Properties a) throws SQLClientInfoException { throw new SQLClientInfoException(); }
  public String getClientInfo(String a) throws SQLException { throw unsupported(); }
  public Properties getClientInfo() throws SQLException { throw unsupported(); }
  public Array createArrayOf(String a, Object[] b) throws SQLException { throw unsupported(); }
  public Struct createStruct(String a, Object[] b) throws SQLException { throw unsupported(); }
  public void setSchema(String a) throws SQLException { throw unsupported(); }
  public String getSchema() throws SQLException { throw unsupported(); }
  public void abort(Executor a) throws SQLException { throw unsupported(); }
  public void setNetworkTimeout(Executor a, int b) throws SQLException { throw unsupported(); }
  public int getNetworkTimeout() throws SQLException { throw unsupported(); }
  public <T> T unwrap(Class<T> a) throws SQLException { throw unsupported(); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { throw unsupported(); }
}
