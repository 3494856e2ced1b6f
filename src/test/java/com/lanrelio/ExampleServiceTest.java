/*
 * Integration tests that run the example program and service against the JDBC database. Each test
 * first empties its table, then checks printed output and stored rows through helpers that open,
 * use and close a JDBC-mode connection.
 */
package com.lanrelio;

import static org.junit.Assert.assertEquals;

import com.lanrelio.db.connection.ConnectionProvider;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

public class ExampleServiceTest
{
	//执行一条语句并提交
	private static void update(String sql) throws SQLException{
		// The commit is needed because JDBC-mode connections have auto-commit off, as
		// ConnectionProviderTest asserts.
		Connection conn = ConnectionProvider.getConnection(ConnectionProvider.JDBC_MODE);
		try {
			conn.createStatement().executeUpdate(sql);
			conn.commit();
		} finally {
			conn.close();
		}
	}

	//第一行第一列
	private static String first(String sql) throws SQLException{
		Connection conn = ConnectionProvider.getConnection(ConnectionProvider.JDBC_MODE);
		try {
			ResultSet rs = conn.createStatement().executeQuery(sql);
			// The result of next() is ignored, so the query must return at least one row.
			rs.next();
			return rs.getString(1);
		} finally {
			conn.close();
		}
	}

	@Test
	public void programLogsOnceAndPrintsLogCount() throws Exception{
		// Emptying the table first makes the printed counts predictable.
		update("delete from WSJY_BANK_LOG");
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Captures standard output in a buffer, flushing on each line, so the program's printed
		// lines can be compared.
		System.setOut(new PrintStream(buf, true));
		try {
			TestExample.main(new String[0]);
			// the same LOG_ID again: the duplicate key is logged and rolled back
			TestExample.main(new String[0]);
		} finally {
			// Restored in finally so a failing run does not leave later tests writing to the
			// buffer.
			System.setOut(out);
		}
		String nl = System.lineSeparator();
		// Each run prints one line "1": the second insert fails on the duplicate key and rolls
		// back, so the count stays at 1.
		assertEquals("1" + nl + "1" + nl, buf.toString());
		assertEquals("1", first("select count(1) from WSJY_BANK_LOG where LOG_ID='id1'"));
	}

	@Test
	public void getExRowsInsertsNineteenHouses() throws Exception{
		update("delete from YW_HOUSE");
		// After the table is emptied, getExRows is expected to report 19 rows, and row 005 is
		// spot-checked.
		assertEquals(19, new ExampleService().getExRows());
		assertEquals("龙馨花园5", first("select ESTATE from YW_HOUSE where HOUSE_ID='005'"));
	}
}
