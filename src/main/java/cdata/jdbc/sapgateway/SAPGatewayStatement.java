/*
 * Statement that runs stored procedure calls through ProcedureStatement and wraps each call's
 * results in an SAPGatewaySPResultSet.
 */
package cdata.jdbc.sapgateway;

import TalmeTra.ProcedureStatement;
import TalmeTra.StoredProcedureCall;
import TalmeTra.JdbcConnection;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SAPGatewayStatement extends ProcedureStatement implements Statement {
    public SAPGatewayStatement(JdbcConnection connection, final int resultSetType, final int resultSetConcurrency, final int resultSetHoldability) throws SQLException {
        // Passes a fixed 2 to the superclass ahead of the caller's type, concurrency and
        // holdability values.
        super(connection, 2, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    protected ResultSet createResultSet(StoredProcedureCall sp) throws SQLException {
        return new SAPGatewaySPResultSet(sp, connection);
    }
}
