/*
 * Verifies that generateORMap pairs a class's fields with the columns in result-set metadata. A
 * camel-case field such as houseId is expected to match the column HOUSE_ID, and a field with no
 * column is expected to be left out.
 */
package com.lanrelio.db.ormap;

import static org.junit.Assert.assertEquals;

import com.lanrelio.db.connection.ConnectionProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.junit.Test;

public class OrMapUtilTest
{
	//两个字段对应 YW_HOUSE 的列，一个不对应
	static class House
	{
		private String houseId;
		private int district;
		/**
		 * No column of YW_HOUSE matches this field, so it is expected to be absent from the
		 * mapping.
		 */
		private String nickname;
	}

	@Test
	public void generateORMapMatchesFieldsToColumns() throws SQLException{
		Connection conn = ConnectionProvider.getConnection(ConnectionProvider.JDBC_MODE);
		try {
			List maps = OrMapUtil.generateORMap(House.class, conn.createStatement().executeQuery("select * from YW_HOUSE").getMetaData());
			// Two entries are expected, in the order the fields are declared: houseId, then
			// district.
			assertEquals(2, maps.size());
			OrMap id = (OrMap)maps.get(0);
			assertEquals("houseId", id.getAttributeName());
			assertEquals("HOUSE_ID", id.getColumnName());
			assertEquals("java.lang.String", id.getAttributeType());
			OrMap district = (OrMap)maps.get(1);
			assertEquals("district", district.getAttributeName());
			assertEquals("DISTRICT", district.getColumnName());
			// The type is the field's type name: the full class name for an object type, and the
			// keyword for a primitive such as int.
			assertEquals("int", district.getAttributeType());
		} finally {
			conn.close();
		}
	}
}
