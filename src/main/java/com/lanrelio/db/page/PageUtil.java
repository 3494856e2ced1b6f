/*
 * Turns a query into a dialect-specific page query for Oracle, SQL Server or MySQL. It also slices
 * in-memory lists into PageList pages, using Pager to clamp the page number and find the first
 * row.
 */
package com.lanrelio.db.page;

import java.util.List;

public class PageUtil
{
	public static final String DB_TYPE_ORACLE = "oracle";
	public static final String DB_TYPE_SQLSERVER = "sqlserver";
	public static final String DB_TYPE_MYSQL = "mysql";
	
	/**
	 * 构造分页sql语句
	 * @param dbType
	 * @param querySql
	 * @param startRow
	 * @param pageSize
	 * @return
	 */
	public static String makePageSql(String dbType, String querySql, int startRow, int pageSize){
		// The dialect name is compared ignoring case, and any name other than sqlserver or mysql
		// gets the Oracle form.
		if(dbType.equalsIgnoreCase(DB_TYPE_SQLSERVER)){
			return makeSQLServerPageSql(querySql, startRow, pageSize);
		}
		else if(dbType.equalsIgnoreCase(DB_TYPE_MYSQL)){
			return makeMysqlPageSql(querySql, startRow, pageSize);
		}
		else{
			return makeOraclePageSql(querySql, startRow, pageSize);
		}
	}
	
	/**
	 * 构造oracle分页sql语句
	 * @param querySql
	 * @param startRow
	 * @param pageSize
	 * @return
	 */
	public static String makeOraclePageSql(String querySql, int startRow, int pageSize){
		StringBuffer pageSql = new StringBuffer();
		// Example with startRow 20 and pageSize 10: the inner query keeps rownum<=30 and the outer
		// keeps prownum>20, leaving rows 21 to 30.
		pageSql = pageSql.append("select * from (select rownum as prownum,pview.* from (");
		pageSql = pageSql.append(querySql);
		pageSql = pageSql.append(") pview where rownum<=");
		pageSql = pageSql.append(startRow+pageSize);
		pageSql = pageSql.append(") where prownum>");
		pageSql = pageSql.append(startRow);
		return pageSql.toString();
	}
	
	/**
	 * 构造sql server 分页sql语句
	 * @param querySql
	 * @param startRow
	 * @param pageSize
	 * @return
	 */
	public static String makeSQLServerPageSql(String querySql, int startRow, int pageSize){
		StringBuffer pageSql = new StringBuffer(querySql);
		int topPos = querySql.toLowerCase().indexOf("select distinct");
		// 15 and 6 are the lengths of "select distinct" and "select", so "top" lands right after
		// the keyword. For example, "select a from t" with startRow 20 and pageSize 10 becomes
		// "select top 30  a from t", and the first 20 rows are still in the result.
		if(topPos >= 0){
			topPos += 15;
		}
		else{
			topPos = querySql.toLowerCase().indexOf("select");
			topPos += 6;
		}
		int endRow = startRow + pageSize;
		pageSql.insert(topPos," top "+endRow+" ");
		return pageSql.toString();
	}
	
	/**
	 * 构造mysql分页sql语句
	 * @param querySql
	 * @param startRow
	 * @param pageSize
	 * @return
	 */
	public static String makeMysqlPageSql(String querySql, int startRow, int pageSize){
		// MySQL takes an offset and then a count: startRow 20 with pageSize 10 gives "limit
		// 20,10".
		return querySql + " limit " + startRow +"," + pageSize;
	}
	
	/**
	 * 返回分页数据对象，此方法用于在进行内存分页时使用
	 * @param resultList
	 * @param pageSize
	 * @param currentPage
	 * @return PageList
	 */
	public static PageList getPageList(List resultList, int pageSize, int currentPage){
		PageList list = null;
		// A null or empty list yields null, not an empty page.
		if (resultList!=null && resultList.size()!=0){
			// 分页封装类,主要用于实现根据当前页 计算基本信息
			list=new PageList();

		    Pager pager = new Pager(resultList.size(),pageSize,currentPage);
			list.setPager(pager);

			int fromIndex = pager.getStartRow();
			// Example: with 25 rows, pageSize 10 and currentPage 3, startRow is 20 and the slice
			// is subList(20,25); Pager first clamps a requested page 9 to 3.
			list.setList(resultList.subList(fromIndex,( (fromIndex+pageSize) > resultList.size() ? resultList.size()  : (fromIndex+pageSize) )));
		}
		return list;
	}
	
	/**
	 * 返回分页数据对象，此方法用于在进行内存分页时使用
	 * @param resultList
	 * @param rowCount
	 * @param pageSize
	 * @param currentPage
	 * @return PageList
	 */
	public static PageList getPageList(List resultList, int rowCount, int pageSize, int currentPage){
		PageList list = null;
		if (resultList!=null && resultList.size()!=0){
			// 分页封装类,主要用于实现根据当前页 计算基本信息
			list=new PageList();

		    // Totals come from rowCount rather than the list size, while the slice still indexes
		    // into resultList.
		    Pager pager = new Pager(rowCount,pageSize,currentPage);
			list.setPager(pager);

			int fromIndex = pager.getStartRow();
			list.setList(resultList.subList(fromIndex,( (fromIndex+pageSize) > resultList.size() ? resultList.size()  : (fromIndex+pageSize) )));
		}
		return list;
	}
}
