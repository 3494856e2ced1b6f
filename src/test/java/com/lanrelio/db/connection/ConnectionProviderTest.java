/*
 * Checks the connection factory. Both the JDBC and DBCP modes give working connections with
 * auto-commit off, and the pooled one is a DBCP DelegatingConnection. An unknown mode gives null.
 * A pool of size one hands out its connection again after close.
 */
package com.lanrelio.db.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanrelio.db.util.PropertiesUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import org.apache.commons.dbcp.DelegatingConnection;
import org.junit.Test;

public class ConnectionProviderTest
{
	@Test
	public void getConnectionByMode() throws SQLException{
		Connection jdbc = ConnectionProvider.getConnection(ConnectionProvider.JDBC_MODE);
		assertFalse(jdbc.getAutoCommit());
		// A select 1 that returns a row shows the connection can run queries.
		assertTrue(jdbc.createStatement().executeQuery("select 1").next());
		jdbc.close();

		Connection pooled = ConnectionProvider.getConnection(ConnectionProvider.DBCP_MODE, "jysc");
		assertTrue(pooled instanceof DelegatingConnection);
		assertFalse(pooled.getAutoCommit());
		pooled.close();

		// Mode 3 is expected to be unknown, which yields null instead of an exception.
		assertNull(ConnectionProvider.getConnection(3));
	}

	@Test
	public void closingReturnsToPoolWithUnderlyingAccess() throws SQLException{
		PropertiesUtil pu = PropertiesUtil.getInstance();
		Properties pp = new Properties();
		// The jdbc.* keys are copied into DBCP's property names; note that jdbc.userName becomes
		// username.
		pp.setProperty("driverClassName", pu.getProperty("jdbc.driverClassName"));
		pp.setProperty("url", pu.getProperty("jdbc.url"));
		pp.setProperty("username", pu.getProperty("jdbc.userName"));
		pp.setProperty("password", pu.getProperty("jdbc.password"));
		// With one active connection and a 1000 ms wait, the second borrow succeeds only if
		// closing the first returned it to the pool; otherwise the wait runs out and an exception
		// fails the test.
		pp.setProperty("maxActive", "1");
		pp.setProperty("maxWait", "1000");
		pp.setProperty("accessToUnderlyingConnectionAllowed", "true");
		DbcpConnectionProvider dcp = DbcpConnectionProvider.getInstance();
		dcp.setPp(pp);
		// the second borrow waits for the first connection to be back in the pool
		for (int i = 0; i < 2; i++){
			// Each pass borrows a connection and closes it at once.
			dcp.getConnection("underlying").close();
		}
	}
}
