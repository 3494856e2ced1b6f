/*
 * Lazily created singleton that keeps one DBCP BasicDataSource per database name in a static map.
 * A pool is created on the first request for a name, from the Properties the current thread last
 * passed to setPp. Connections are handed out with auto-commit switched off.
 */
package com.lanrelio.db.connection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.dbcp.BasicDataSourceFactory;

public class DbcpConnectionProvider
{
	private static DbcpConnectionProvider instance = null;
    public static synchronized DbcpConnectionProvider getInstance(){
    	if (instance == null){
    		instance = new DbcpConnectionProvider();
    	}
    	return instance;
    } 
	
	/**  
     *数据源容器
     */
    private static HashMap dataSourceContainer = new HashMap();
    //每个线程各自的配置，不被别的线程的 setPp 覆盖
    private ThreadLocal pp = new ThreadLocal();
    
    public void setPp(Properties pp){
    	this.pp.set(pp);	
    }
    
	private DbcpConnectionProvider(){
    	
    }
	
    /**
     * Synchronized on the single instance, so two threads cannot both miss the map and build two
     * pools for one name; later calls return the cached pool and ignore any newer settings.
     */
    private synchronized BasicDataSource getDataSource(String accessDbName) throws SQLException{
    	//从数据源容器中获得已存在的数据源
        BasicDataSource dataSource = (BasicDataSource)dataSourceContainer.get(accessDbName);
        //如果没有该数据源，则创建一个新的数据源并加入到容器中
        if(dataSource == null){
            try {        
                dataSource = (BasicDataSource)BasicDataSourceFactory.createDataSource((Properties)pp.get());      
            }catch (Exception e) {
                // Only the message of the creation failure is carried into the SQLException.
                throw new SQLException(e.getMessage());
            }
            //加入数据源进容器
            dataSourceContainer.put(accessDbName, dataSource);
        }
        return dataSource;
    }
    
    /** 
     * 获得连接
     * @return
     * @throws SQLException
     */
    public Connection getConnection(String accessDbName)throws SQLException {
        //获得指定名称的数据源
        BasicDataSource dataSource = this.getDataSource(accessDbName);
        //获得连接
        Connection conn = dataSource.getConnection();
        //允许访问底层连接时，由 DelegatingConnection.getInnermostDelegate() 取出底层连接；返回并关闭的仍是池中的连接
	         //设定手工提交
	         conn.setAutoCommit(false);
        // The connection comes back in manual-commit mode, so work done on it stays uncommitted
        // until the caller commits.
        return conn;
    }
    
    
}
