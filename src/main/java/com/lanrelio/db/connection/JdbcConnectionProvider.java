/*
 * Opens a new, unpooled JDBC connection on every call, using the driver class, URL and credentials
 * given to the constructor. Auto-commit is turned off, so callers must commit or roll back
 * themselves.
 */
package com.lanrelio.db.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * 直接经 JDBC 取得连接，不用连接池
 */
public class JdbcConnectionProvider
{
	private String driverClassName;
	private String url;
	private String userName;
	private String password;

	public JdbcConnectionProvider(String driverClassName, String url, String userName, String password){
		this.driverClassName = driverClassName;
		this.url = url;
		this.userName = userName;
		this.password = password;
	}

	/**
	 * 获得连接
	 * @return
	 * @throws SQLException
	 */
	public Connection getConnection() throws SQLException{
		try {
			// Loading the driver class lets DriverManager find it; a missing class is rethrown as
			// an SQLException that carries only the message.
			Class.forName(driverClassName);
		} catch (ClassNotFoundException e) {
			throw new SQLException(e.getMessage());
		}
		Connection conn = DriverManager.getConnection(url, userName, password);
		//设定手工提交
		conn.setAutoCommit(false);
		return conn;
	}
}
