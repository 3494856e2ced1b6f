/*
 * Lazily creates one shared instance, which loads /jdbc.properties from the classpath root in its
 * constructor and then answers key lookups from that Properties object.
 */
package com.lanrelio.db.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取类路径上的 jdbc.properties，只加载一次
 */
public class PropertiesUtil
{
	private static PropertiesUtil instance = null;
	public static PropertiesUtil getInstance(){
		if (instance == null){
			instance = new PropertiesUtil();
		}
		return instance;
	}

	private Properties props = new Properties();

	private PropertiesUtil(){
		InputStream in = PropertiesUtil.class.getResourceAsStream("/jdbc.properties");
		try {
			props.load(in);
			in.close();
		} catch (IOException e) {
			// A read failure is only printed, and getProperty then returns null for keys that were
			// not loaded.
			e.printStackTrace();
		}
	}

	public String getProperty(String key){
		return props.getProperty(key);
	}
}
