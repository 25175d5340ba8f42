package cdata.jdbc.sapgateway;

import TalmeTra.agc;
import TalmeTra.fib;
import TalmeTra.rfc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SAPGatewayStatement extends agc implements Statement {
    public SAPGatewayStatement(rfc connection, final int resultSetType, final int resultSetConcurrency, final int resultSetHoldability) throws SQLException {
        // The fixed 2 precedes the caller's type, concurrency and holdability, which pass through
        // unchanged.
        super(connection, 2, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    protected ResultSet createResultSet(fib sp) throws SQLException {
        return new SAPGatewaySPResultSet(sp, connection);
    }
}
