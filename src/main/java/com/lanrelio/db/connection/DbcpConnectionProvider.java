package com.lanrelio.db.connection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.dbcp.BasicDataSourceFactory;
import org.apache.commons.dbcp.DelegatingConnection;

/**
 * Lazily created singleton whose data sources are cached by database name for the life of the
 * class.
 */
public class DbcpConnectionProvider
{
	private static DbcpConnectionProvider instance = null;
    public static DbcpConnectionProvider getInstance(){
    	// Unsynchronized check, so concurrent first calls may each create an instance.
    	if (instance == null){
    		instance = new DbcpConnectionProvider();
    	}
    	return instance;
    } 
	
	/**  
     *数据源容器
     */
    private static HashMap dataSourceContainer = new HashMap();
    private Properties pp;
    
    public void setPp(Properties pp){
    	this.pp = pp;	
    }
    
	private DbcpConnectionProvider(){
    	
    }
	
    private BasicDataSource getDataSource(String accessDbName) throws SQLException{
    	//从数据源容器中获得已存在的数据源
        BasicDataSource dataSource = (BasicDataSource)dataSourceContainer.get(accessDbName);
        //如果没有该数据源，则创建一个新的数据源并加入到容器中
        if(dataSource == null){
            try {        
                // Built from the Properties current at first use; later setPp calls do not change
                // a cached data source.
                dataSource = (BasicDataSource)BasicDataSourceFactory.createDataSource(pp);      
            }catch (Exception e) {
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
        //允许访问底层连接时，取出底层连接
		 boolean flag = new Boolean((String)pp.get("accessToUnderlyingConnectionAllowed")).booleanValue();
	         // Unwraps two delegate levels; the second cast fails with ClassCastException if the
	         // first delegate is not itself a DelegatingConnection.
	         if(flag&&conn instanceof DelegatingConnection){
	             Connection pc = ((DelegatingConnection)conn).getDelegate();       
	            conn =  ((DelegatingConnection)pc).getDelegate();
	         }
	         //设定手工提交
	         conn.setAutoCommit(false);
        return conn;
    }
    
    
}
