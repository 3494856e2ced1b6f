/*
 * Runs insert/update/delete statements and single-value queries on connections that subclasses
 * supply. Each call takes a new connection from getConnection and always closes it in a finally
 * block. Updates commit on success and roll back on SQLException. Errors are logged, never thrown,
 * so callers get no signal of failure.
 */
package com.lanrelio.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 数据服务基类：子类提供连接和数据库类型；失败时记录日志并回滚，不抛出异常
 */
public abstract class BaseDbService
{
	//日志
	private static Log log = LogFactory.getLog(BaseDbService.class);

	/**
	 * Callers here treat null as no connection and return at once; each returned connection is
	 * closed after one call, so every call must hand out a usable one.
	 */
	protected abstract Connection getConnection();

	protected abstract String getDbType();

	/**
	 * 执行一条 insert/update/delete 语句
	 * @param sql
	 */
	public void execUpdate(String sql){
		// With null params the binding loop in execUpdateWithParam is skipped.
		execUpdateWithParam(sql, null);
	}

	/**
	 * 执行带 ? 参数的 insert/update/delete 语句，参数按顺序绑定
	 * @param sql
	 * @param params
	 */
	public void execUpdateWithParam(String sql, Object[] params){
		Connection conn = getConnection();
		// getConnection has logged why there is none
		if (conn == null){
			return;
		}
		try {
			PreparedStatement ps = conn.prepareStatement(sql);
			// JDBC parameter indexes start at 1, so params[0] binds the first ?.
			for (int i = 0; params != null && i < params.length; i++){
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
			// The commit is explicit; the statement's effect is not committed unless this line is
			// reached.
			conn.commit();
		} catch (SQLException e) {
			log.error(e.getMessage(), e);
			try {
				// The rollback undoes the failed statement's work; if the rollback itself fails,
				// that is only logged.
				conn.rollback();
			} catch (SQLException re) {
				log.error(re.getMessage(), re);
			}
		} finally {
			close(conn);
		}
	}

	/**
	 * 返回第一行第一列的值，如 select count(1)
	 * @param sql
	 * @return int
	 */
	public int getResultRow(String sql){
		// The result is 0 when there is no connection, no row or an SQL error, so these cases look
		// the same as a real 0.
		int rows = 0;
		Connection conn = getConnection();
		if (conn == null){
			return rows;
		}
		try {
			ResultSet rs = conn.createStatement().executeQuery(sql);
			if (rs.next()){
				// Reads column 1 of the first row only: for select count(1) over 19 rows this
				// gives 19.
				rows = rs.getInt(1);
			}
		} catch (SQLException e) {
			log.error(e.getMessage(), e);
		} finally {
			close(conn);
		}
		return rows;
	}

	//关闭连接，连接池的连接由此归还
	private void close(Connection conn){
		try {
			conn.close();
		} catch (SQLException e) {
			log.error(e.getMessage(), e);
		}
	}
}
