/*
 * Builds JDBC connections from settings read through PropertiesUtil, either directly through a
 * JdbcConnectionProvider or from a DBCP pool held by the DbcpConnectionProvider singleton. A
 * database name, when given, prefixes each jdbc.* key, so "jysc" reads "jysc.jdbc.url"; null uses
 * the bare keys. In pool mode the settings are handed to the singleton for the calling thread just
 * before the connection is requested, and the pool is looked up under the same name.
 */
package com.lanrelio.db.connection;

import com.lanrelio.db.util.PropertiesUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * 业务数据库连接池配置连接工厂
 */
public class ConnectionProvider
{
	public static final int JDBC_MODE = 1;
	public static final int DBCP_MODE = 2;
	
	/**
	 * Uses the bare jdbc.* keys, and in pool mode the pool cached under the null name, which
	 * HashMap accepts as a key.
	 */
	public static Connection getConnection( int accessDbMode) throws SQLException{
		return getConnection(accessDbMode,null);
	}
	
	public static Connection getConnection( int accessDbMode, String accessDbName) throws SQLException{
		String driverClassName = (accessDbName==null) ? PropertiesUtil.getInstance().getProperty("jdbc.driverClassName")
		                                              :PropertiesUtil.getInstance().getProperty(accessDbName+".jdbc.driverClassName") ;
		String url = (accessDbName==null) ? PropertiesUtil.getInstance().getProperty("jdbc.url")
		                                  : PropertiesUtil.getInstance().getProperty(accessDbName+".jdbc.url");
		
		String userName = (accessDbName==null) ? PropertiesUtil.getInstance().getProperty("jdbc.userName")
                                               : PropertiesUtil.getInstance().getProperty(accessDbName+".jdbc.userName");
		
		String password = (accessDbName==null) ? PropertiesUtil.getInstance().getProperty("jdbc.password")
                                               : PropertiesUtil.getInstance().getProperty(accessDbName+".jdbc.password");
		// Any mode other than JDBC_MODE or DBCP_MODE falls through to return null.
		switch(accessDbMode){
			case JDBC_MODE:
				// A new provider is built on every call, so this mode keeps no pool between calls.
				JdbcConnectionProvider jp = new JdbcConnectionProvider(driverClassName,url,userName,password);
				return jp.getConnection();
			case DBCP_MODE:
				Properties pp = new Properties();
				pp.setProperty("driverClassName",driverClassName);
				pp.setProperty("url",url);
				pp.setProperty("username",userName);
				pp.setProperty("password",password);
				//获得初始化的连接的个数
				pp.setProperty("initialSize",PropertiesUtil.getInstance().getProperty("pool.initialSize"));
				//一个连接池中最多可有 maxIdle 个空闲连接
				pp.setProperty("maxIdle",PropertiesUtil.getInstance().getProperty("pool.maxIdle"));
				// Pool sizing comes from the pool.* keys, which carry no database prefix, so every
				// named database is given the same pool settings.
				pp.setProperty("minIdle",PropertiesUtil.getInstance().getProperty("pool.minIdle"));
				//同一时刻可从连接池中“获得”的连接的最大个数  负数，无限制
				pp.setProperty("maxActive",PropertiesUtil.getInstance().getProperty("pool.maxActive"));
				// 等待连接的最大时间（毫秒） 小于或等于 0 表示不限制
				pp.setProperty("maxWait",PropertiesUtil.getInstance().getProperty("pool.maxWait"));
				//是否记录废弃的连接
				pp.setProperty("logAbandoned",PropertiesUtil.getInstance().getProperty("pool.logAbandoned"));
				//是否删除废弃的连接
				pp.setProperty("removeAbandoned",PropertiesUtil.getInstance().getProperty("pool.removeAbandoned"));
				//一个连接的生存时间（秒），超过的将被删除废弃
				pp.setProperty("removeAbandonedTimeout",PropertiesUtil.getInstance().getProperty("pool.removeAbandonedTimeout"));
				//是否允许访问底层连接
				pp.setProperty("accessToUnderlyingConnectionAllowed",PropertiesUtil.getInstance().getProperty("pool.accessToUnderlyingConnectionAllowed"));
				
				// The singleton keeps the last Properties set by this thread; a new pool is built from it.
				DbcpConnectionProvider dcp = DbcpConnectionProvider.getInstance();
				// setPp must come before getConnection on the same thread, because the provider
				// reads the settings from a ThreadLocal and uses them only when no pool is cached
				// yet for accessDbName.
				dcp.setPp(pp);
				return dcp.getConnection(accessDbName);
		}
		return null;
	}
	
}
