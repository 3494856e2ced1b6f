/*
 * Pins down the paging helpers: page SQL built for each database dialect from an offset and a page
 * size, slicing a list into pages in memory, and the Pager arithmetic that corrects out-of-range
 * input.
 */
package com.lanrelio.db.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PageUtilTest
{
	@Test
	public void makePageSqlPerDialect(){
		// With offset 20 and size 10, the row numbers run up to 30 and only those above 20 are
		// kept, which gives rows 21 to 30.
		String oracle = "select * from (select rownum as prownum,pview.* from (select * from T) pview where rownum<=30) where prownum>20";
		assertEquals(oracle, PageUtil.makePageSql("oracle", "select * from T", 20, 10));
		assertEquals(oracle, PageUtil.makePageSql("db2", "select * from T", 20, 10));
		// SQL Server gets top offset+size, here 30 rows, with no offset in the SQL.
		assertEquals("select top 30  * from T", PageUtil.makePageSql("sqlserver", "select * from T", 20, 10));
		// The dialect name is matched regardless of case, and top is placed after distinct.
		assertEquals("select distinct top 30  NAME from T", PageUtil.makePageSql("SQLServer", "select distinct NAME from T", 20, 10));
		// MySQL takes the offset and size directly in limit offset,size.
		assertEquals("select * from T limit 20,10", PageUtil.makePageSql("mysql", "select * from T", 20, 10));
	}

	@Test
	public void getPageListPagesInMemory(){
		List items = new ArrayList();
		for (int i = 0; i < 25; i++){
			items.add(new Integer(i));
		}
		// Page 2 with size 10 of 25 items is items 10 to 19.
		assertEquals(items.subList(10, 20), PageUtil.getPageList(items, 10, 2).getList());
		// past the end: the last page
		assertEquals(items.subList(20, 25), PageUtil.getPageList(items, 10, 9).getList());
		// An empty or null list gives null, not an empty page.
		assertNull(PageUtil.getPageList(new ArrayList(), 10, 1));
		assertNull(PageUtil.getPageList(null, 10, 1));
		// the list holds the first rows of a 100-row result
		PageList byCount = PageUtil.getPageList(items, 100, 10, 2);
		assertEquals(10, byCount.getPager().getTotalPages());
		assertEquals(items.subList(10, 20), byCount.getList());
	}

	@Test
	public void pagerRules(){
		// The page count rounds up: 25/10 gives 3, while 20/10 is exactly 2.
		assertEquals(3, new Pager(25, 10).getTotalPages());
		assertEquals(2, new Pager(20, 10).getTotalPages());
		// A negative total becomes 0, a size of 0 becomes 10, and page 4 drops back to 1 with
		// start row 0.
		Pager empty = new Pager(-5, 0, 4);
		assertEquals(0, empty.getTotalRows());
		assertEquals(10, empty.getPageSize());
		assertEquals(1, empty.getCurrentPage());
		assertEquals(0, empty.getStartRow());
		assertEquals(1, new Pager(25, 10, -1).getCurrentPage());
		// Page 7 of 3 pages is clamped to 3, so the start row is (3-1)*10 = 20.
		Pager high = new Pager(25, 10, 7);
		assertEquals(3, high.getCurrentPage());
		assertEquals(20, high.getStartRow());
	}
}
