/*
 * Result of one page: the Pager describing position and totals, plus the rows belonging to that
 * page.
 */
package com.lanrelio.db.page;

import java.util.List;

public class PageList
{
	//Pager
	private Pager pager;
	//Result List
	private List list;
	
	public Pager getPager()
	{
		return pager;
	}
	public void setPager(Pager _pager)
	{
		this.pager = _pager;
	}
	
	public List getList()
	{
		return list;
	}
	public void setList(List _list)
	{
		this.list = _list;
	}
	 
}
