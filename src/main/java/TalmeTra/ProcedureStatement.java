/*
 * A Statement base that runs every executeQuery text as a stored procedure call. The SQL is
 * wrapped in a StoredProcedureCall, the subclass turns that call into a ResultSet, and the result
 * is kept as the current one. Options such as max rows, fetch size and query timeout are only
 * stored. Updates, batches, generated keys, cancel and the other listed calls throw
 * SQLFeatureNotSupportedException through JdbcConnection.unsupported.
 */
package TalmeTra;

import java.sql.*;

import static TalmeTra.JdbcConnection.unsupported;

// Runs stored procedure calls; the subclass makes the result sets.
public abstract class ProcedureStatement implements Statement
{
  /**
   * Protected so subclasses can reach the connection while building results.
   */
  protected final JdbcConnection connection;
  /**
   * Fixed at construction and only reported back by their getters.
   */
  private final int type, concurrency, holdability;
  /**
   * Stored and returned by their getters; executeQuery does not read them.
   */
  private int maxRows, fetchSize, queryTimeout;
  private boolean closed;
  /**
   * The last result from executeQuery; getMoreResults clears it and close closes it.
   */
  private ResultSet result;

  // kind is unused: every statement runs procedure calls.
  public ProcedureStatement(JdbcConnection connection, int kind, int type, int concurrency, int holdability)
  {
    this.connection = connection;
    this.type = type;
    this.concurrency = concurrency;
    this.holdability = holdability;
  }

  /**
   * Called once per executeQuery with a new call object. If it throws, the assignment never
   * happens and the previous result stays current.
   */
  protected abstract ResultSet createResultSet(StoredProcedureCall sp) throws SQLException;

  public ResultSet executeQuery(String sql) throws SQLException
  {
    // Only this statement's own flag is checked, not the connection's.
    if (closed)
      throw new SQLException("Statement closed.");
    // The previous result is replaced without being closed.
    return result = createResultSet(new StoredProcedureCall(sql));
  }

  /**
   * Returns true, because every successful call yields a result set, which the caller then reads
   * with getResultSet.
   */
  public boolean execute(String sql) throws SQLException { executeQuery(sql); return true; }
  public ResultSet getResultSet() { return result; }
  /**
   * -1 tells JDBC callers there is no update count, which holds for every call here.
   */
  public int getUpdateCount() { return -1; }
  /**
   * Drops the current result without closing it and reports that no more results follow.
   */
  public boolean getMoreResults() { result = null; return false; }
  public Connection getConnection() { return connection; }
  public int getResultSetType() { return type; }
  public int getResultSetConcurrency() { return concurrency; }
  public int getResultSetHoldability() { return holdability; }
  /**
   * The flag is set before the result is closed, so a failing result close still leaves the
   * statement closed.
   */
  public void close() throws SQLException { closed = true; if (result != null) result.close(); }
  public boolean isClosed() { return closed; }
  public int getMaxRows() { return maxRows; }
  public void setMaxRows(int max) { maxRows = max; }
  public int getFetchSize() { return fetchSize; }
  public void setFetchSize(int rows) { fetchSize = rows; }
  public int getQueryTimeout() { return queryTimeout; }
  public void setQueryTimeout(int seconds) { queryTimeout = seconds; }
  /**
   * No warnings are ever kept, so there is nothing to clear.
   */
  public SQLWarning getWarnings() { return null; }
  public void clearWarnings() {}

  /**
   * Updates and batches are refused, and so is execute with key flags, unlike plain
   * execute(String).
   */
  public int executeUpdate(String a) throws SQLException { throw unsupported(); }
  public int executeUpdate(String a, int b) throws SQLException { throw unsupported(); }
  public int executeUpdate(String a, int[] b) throws SQLException { throw unsupported(); }
  public int executeUpdate(String a, String[] b) throws SQLException { throw unsupported(); }
  public boolean execute(String a, int b) throws SQLException { throw unsupported(); }
  public boolean execute(String a, int[] b) throws SQLException { throw unsupported(); }
  public boolean execute(String a, String[] b) throws SQLException { throw unsupported(); }
  public void addBatch(String a) throws SQLException { throw unsupported(); }
  public void clearBatch() throws SQLException { throw unsupported(); }
  public int[] executeBatch() throws SQLException { throw unsupported(); }
  public int getMaxFieldSize() throws SQLException { throw unsupported(); }
  public void setMaxFieldSize(int a) throws SQLException { throw unsupported(); }
  public void setEscapeProcessing(boolean a) throws SQLException { throw unsupported(); }
  public void cancel() throws SQLException { throw unsupported(); }
  public void setCursorName(String a) throws SQLException { throw unsupported(); }
  public void setFetchDirection(int a) throws SQLException { throw unsupported(); }
  public int getFetchDirection() throws SQLException { throw unsupported(); }
  public boolean getMoreResults(int a) throws SQLException { throw unsupported(); }
  public ResultSet getGeneratedKeys() throws SQLException { throw unsupported(); }
  public void setPoolable(boolean a) throws SQLException { throw unsupported(); }
  public boolean isPoolable() throws SQLException { throw unsupported(); }
  public void closeOnCompletion() throws SQLException { throw unsupported(); }
  public boolean isCloseOnCompletion() throws SQLException { throw unsupported(); }
  public <T> T unwrap(Class<T> a) throws SQLException { throw unsupported(); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { throw unsupported(); }
}
