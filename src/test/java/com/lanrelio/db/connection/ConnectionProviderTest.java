package com.lanrelio.db.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbcp.DelegatingConnection;
import org.junit.Test;

public class ConnectionProviderTest
{
	@Test
	public void getConnectionByMode() throws SQLException{
		Connection jdbc = ConnectionProvider.getConnection(ConnectionProvider.JDBC_MODE);
		assertFalse(jdbc.getAutoCommit());
		assertTrue(jdbc.createStatement().executeQuery("select 1").next());
		jdbc.close();

		Connection pooled = ConnectionProvider.getConnection(ConnectionProvider.DBCP_MODE, "jysc");
		assertTrue(pooled instanceof DelegatingConnection);
		assertFalse(pooled.getAutoCommit());
		pooled.close();

		assertNull(ConnectionProvider.getConnection(3));
	}
}
