package TalmeTra;

import java.sql.*;
import java.util.Map;
import org.h2.tools.SimpleResultSet;

// The output row of one stored procedure call, all columns VARCHAR.
public class ProcedureResultSet extends SimpleResultSet
{
  protected ProcedureResultSet(StoredProcedureCall sp, JdbcConnection conn) throws SQLException
  {
    Map<String, String> row = sp.execute(conn);
    for (String column : row.keySet())
      addColumn(column, Types.VARCHAR, Integer.MAX_VALUE, 0);
    addRow(row.values().toArray());
  }
}
