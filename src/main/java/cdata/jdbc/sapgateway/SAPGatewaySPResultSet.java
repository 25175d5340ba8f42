package cdata.jdbc.sapgateway;

import TalmeTra.fib;
import TalmeTra.rfc;
import TalmeTra.zfc;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SAPGatewaySPResultSet extends zfc implements ResultSet {
    /**
     * Package-private, so only classes in this package can create this result set.
     */
    SAPGatewaySPResultSet(fib sp, rfc conn) throws SQLException {
        super(sp, conn);
    }
}
