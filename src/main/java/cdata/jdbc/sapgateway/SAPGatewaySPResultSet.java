/*
 * Result set type for stored procedure calls; it adds no behaviour and hands the call and
 * connection to ProcedureResultSet.
 */
package cdata.jdbc.sapgateway;

import TalmeTra.StoredProcedureCall;
import TalmeTra.JdbcConnection;
import TalmeTra.ProcedureResultSet;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SAPGatewaySPResultSet extends ProcedureResultSet implements ResultSet {
    /**
     * Package-private, so only code in this package, such as SAPGatewayStatement, constructs it.
     */
    SAPGatewaySPResultSet(StoredProcedureCall sp, JdbcConnection conn) throws SQLException {
        super(sp, conn);
    }
}
