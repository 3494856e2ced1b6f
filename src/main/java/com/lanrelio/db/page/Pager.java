/*
 * Holds paging figures computed once in init: the row total, page size, page count, a clamped
 * current page and the zero-based first row of that page.
 */
package com.lanrelio.db.page;

/**
 * 分页对象实体类
 */
public class Pager
{
	//缺省每页行数
     private static final int DEFAULT_PAGE_SIZE = 10;
     //总行数
     private int totalRows;
     //每页行数
     private int pageSize = DEFAULT_PAGE_SIZE;
     //当前页码
     private int currentPage;
     //总页数
     private int totalPages;
     //起始行号：0开始
     private int startRow;
     
     public Pager(int _totalRows){
    	 init(_totalRows,DEFAULT_PAGE_SIZE,1);
     }
     
     public Pager(int _totalRows, int _pageSize){
    	 init(_totalRows,_pageSize,1);
     }
     
     public Pager(int _totalRows, int _pageSize, int _currentPage){
    	 init(_totalRows,_pageSize,_currentPage);
     }
     
     /**
      * Negative totals become 0 and a page size below 1 becomes 10, so the division below never
      * divides by zero.
      */
     private void init(int _totalRows, int _pageSize, int _currentPage){
    	 this.totalRows = _totalRows;
         this.pageSize = _pageSize;
         this.currentPage = _currentPage;
         
         if(totalRows < 0){
        	 totalRows = 0;
         }
         
         if(pageSize < 1){
        	 pageSize = DEFAULT_PAGE_SIZE;
         }
         
         // Partial pages round up: 25 rows at 10 per page gives 2 with remainder 5, so 3 pages.
         totalPages = totalRows / pageSize;
         int mod = totalRows % pageSize;
         
         if(mod > 0){
        	 totalPages ++;
         }
         
         // The upper clamp runs before the lower one. With 0 rows, totalPages is 0, so currentPage
         // drops to 0 and is then raised to 1, giving startRow 0.
         if(currentPage > totalPages){
        	 currentPage = totalPages;
         }
         
         if(currentPage < 1){
        	 currentPage = 1;
         }
         // Example: page 3 at 10 rows per page starts at row 20.
         startRow = (currentPage - 1) * pageSize;
     }
     /**
      * 返回从零开始的行号
      * @return int
      */
     public int getStartRow(){
    	 return startRow;
     }
     /**
      * 返回总页数
      * @return int
      */
     public int getTotalPages(){
    	 return totalPages;
     }
     /**
      * 返回当前页码
      * @return int
      */
     public int getCurrentPage(){
    	 return currentPage;
     }
     /**
      * 返回每页行数
      * @return int
      */
     public int getPageSize(){
    	 return pageSize;
     }
     /**
      * 返回总行数
      * @return int
      */
     public int getTotalRows(){
    	 return totalRows;
     }

}
