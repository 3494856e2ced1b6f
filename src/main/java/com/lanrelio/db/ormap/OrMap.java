/*
 * Holds one pairing of a Java attribute with a result-set column: the attribute name, its type as
 * a name string (such as int or java.lang.String in OrMapUtilTest) and the column name. Setters do
 * no checks.
 */
package com.lanrelio.db.ormap;

/**
 * 类属性与结果集列的对应
 */
public class OrMap
{
	//Attribute name
	private String attributeName;
	//Attribute type
	private String attributeType;
	//Column name
	private String columnName;

	public String getAttributeName()
	{
		return attributeName;
	}
	public void setAttributeName(String _attributeName)
	{
		this.attributeName = _attributeName;
	}

	public String getAttributeType()
	{
		return attributeType;
	}
	public void setAttributeType(String _attributeType)
	{
		this.attributeType = _attributeType;
	}

	public String getColumnName()
	{
		return columnName;
	}
	public void setColumnName(String _columnName)
	{
		this.columnName = _columnName;
	}
}
