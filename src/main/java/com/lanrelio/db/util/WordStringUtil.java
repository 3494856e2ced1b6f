package com.lanrelio.db.util;

public class WordStringUtil
{
	/**
	 * 去掉分隔符，分隔符后的字母大写，如 JAVA_IS_NEAT 得 javaIsNeat
	 * @param str
	 * @param delimiters
	 * @param lowerRest 其余字母转小写
	 * @param capitalizeFirst 首字母大写
	 * @return String
	 */
	public static String capitalize(String str, char[] delimiters, boolean lowerRest, boolean capitalizeFirst){
		StringBuffer sb = new StringBuffer();
		String delims = new String(delimiters);
		boolean upper = capitalizeFirst;
		for (int i = 0; i < str.length(); i++){
			char ch = str.charAt(i);
			// Delimiters are dropped. A run of them still capitalizes only the next letter.
			if (delims.indexOf(ch) >= 0){
				upper = true;
			}
			else if (upper){
				// With '_', lowerRest and no capitalizeFirst, JAVA_IS_NEAT gives javaIsNeat. With
				// capitalizeFirst it gives JavaIsNeat.
				sb.append(Character.toUpperCase(ch));
				upper = false;
			}
			else{
				sb.append(lowerRest ? Character.toLowerCase(ch) : ch);
			}
		}
		return sb.toString();
	}
}
