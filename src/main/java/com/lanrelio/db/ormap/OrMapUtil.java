/*
 * Pairs a class's fields with result-set columns. Field names and types are read by reflection,
 * and column names are turned into attribute names through WordStringUtil.capitalize. Each field
 * whose name equals a converted column name gets that column attached.
 */
package com.lanrelio.db.ormap;

import com.lanrelio.db.util.WordStringUtil;

import java.lang.reflect.Field;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

//OrMap's utils
public class OrMapUtil
{

	//get map from class attribute
	private static List getAttrMapFromClass(Class clazz){
		List <OrMap>mapList = new ArrayList<OrMap>(); 

		// getDeclaredFields covers only fields declared on clazz itself, not inherited ones.
		Field[] fieldlist = clazz.getDeclaredFields();
		
        for (int i = 0; i < fieldlist.length; i++) {
        	Field fld=fieldlist[i];
        	OrMap map = new OrMap();
        	map.setAttributeName(fld.getName());
        	map.setAttributeType(fld.getType().getName());
        	
        	mapList.add(map);
        }     
        
		return mapList;
	}

	//get map from result set metadata
	private static List getColMapFromMetaData(ResultSetMetaData rsmd){
		
		List <OrMap>mapList = new ArrayList<OrMap>(); 

		try
		{
			int count = rsmd.getColumnCount();
			
			// ResultSetMetaData columns are numbered from 1 to count inclusive.
			for (int i=1;i<=count;i++)
			{
				OrMap map = new OrMap();
				//Columns
				map.setColumnName(rsmd.getColumnName(i));
				//Attributes
				//JAVA_IS_NEAT
				map.setAttributeName(WordStringUtil.capitalize(rsmd.getColumnName(i),new char[]{'_'},true,false));
				
				mapList.add(map);
			}
			return mapList;
		}
		catch (SQLException e)
		{
			// On a metadata error the columns read so far are still returned.
			e.printStackTrace();
		}
		return mapList;
	}
	
	private static List generateORMap(List attrMapList, List colMapList){
		List <OrMap>mapList = new ArrayList<OrMap>(); 

		for (int i=0;i<attrMapList.size();i++){
			OrMap attrMap = (OrMap)attrMapList.get(i);
			
			for(int j=0;j<colMapList.size();j++){
				OrMap colMap = (OrMap)colMapList.get(j);
				
				// Matching is exact and case-sensitive, and fields with no match are left out.
				// Because attrMap itself is updated and added, two columns that convert to the
				// same name add the same object twice, holding the later column name.
				if(attrMap.getAttributeName().equals(colMap.getAttributeName()))
				{
					attrMap.setColumnName(colMap.getColumnName());
					
					mapList.add(attrMap);
				}
			}
			
		}
		
		return mapList;
	}
	
	//get or map from class attribute to result set metadata
	public static List generateORMap(Class clazz,ResultSetMetaData rsmd){
		return generateORMap(getAttrMapFromClass(clazz),getColMapFromMetaData(rsmd));
	}
	
}
