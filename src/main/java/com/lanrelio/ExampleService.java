/*
 * Example data-access service built on BaseDbService. It supplies a pooled connection to the
 * "jysc" database and the Oracle dialect. Its two demo methods insert rows through the inherited
 * update helpers and then pass a count query to getResultRow.
 */
package com.lanrelio;

import com.lanrelio.db.BaseDbService;
import com.lanrelio.db.connection.ConnectionProvider;
import com.lanrelio.db.page.PageUtil;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExampleService extends BaseDbService
{
	//日志
	protected static Log logger = LogFactory.getLog(BaseDbService.class);

	/**
	 * Asks ConnectionProvider for a DBCP pooled connection configured under the "jysc." property
	 * prefix; on SQLException it logs the error and returns null instead of throwing.
	 */
	protected Connection getConnection(){
		Connection conn = null;
		try {
			conn = ConnectionProvider.getConnection(ConnectionProvider.DBCP_MODE,"jysc");
		} catch (SQLException e) {
			e.printStackTrace();
			logger.error(e.getMessage(), e);
		}
	    return conn;
	}
	
	protected String getDbType(){
		return PageUtil.DB_TYPE_ORACLE;
	}
	
	
	public int getExRows(){
		// Runs for i = 1..19, so 19 inserts are issued; HOUSE_ID is '00' followed by i, e.g. '001'
		// and '0019'.
		for (int i =1 ; i<20; i++){
			  String sql = "Insert into YW_HOUSE(HOUSE_ID, MASTER_ID, RENT_TYPE, ESTATE, DISTRICT, MARKETPLACE, ADDRESS, ROOM, HALL, HEALTH, LAY_AMOUNT, LAY, RENT, PAY_TYPE, AREA, HOUSE_TYPE, FITMENT, TOWARDS, CONFIG, SUPPLEMENT) Values ('00"
				+i+"', "
				+"'8a818c953193740401319374a8cd0001'"+", 2, '"
				+"龙馨花园"+i+"', 1399, 1421, "
				+"'场中路3333弄'"+", 2, 1, 1, 6, 3, 1, 2, 68.7, 2, 2, 2, "
				+"2"+", "
				+"'一家三口"+i+"')";
			  System.out.println(sql);
			  execUpdate(sql);
		}
		return getResultRow("select count(1) from YW_HOUSE");
	}
	
	public int testUpdateWithParam(){
		// Runs once, binding LOG_ID "id1" and empty strings to the other six placeholders.
		for (int i =1 ; i<2; i++){
			  String sql = "Insert into WSJY_BANK_LOG(LOG_ID, TRANS_CODE, ACCT_NO, IN_XML, OUT_XML, RESULT, LOG_DATE) Values (?,?,?,?,?,?,?)";
			  Object[] params={"id"+i,"","","","","",""};
			  
			  execUpdateWithParam(sql,params);
		}
		return getResultRow("select count(1) from WSJY_BANK_LOG");
	}
}
