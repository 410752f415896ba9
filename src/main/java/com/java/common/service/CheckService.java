package com.java.common.service;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckService {
	
	/**
	 * 
	 * @param str  目标字符串
	 * @param regex regexName
	 * 不区分大小写匹配  Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
	 * @return
	 */
	public boolean RegexName( String str,String regex ){
		Pattern p = Pattern.compile(regex, 
				Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
				);
		Matcher m = p.matcher(str);
		if (m.matches()) {
			return true;
		}
		return false;		
	}
	
	/**
	 * 手机号码正则表达式验证
	 * 
	 * @param phone
	 * @return true if cellPhone is true, else false
	 */
	public boolean checkPhone( String phone ){
		
		if( phone == null || "".equals(phone) ) return false;
		String regexName = "1[0-9]{10}";
		Pattern p = Pattern.compile(regexName);
        Matcher m = p.matcher(phone);
        if( m.matches()) return true;
        return false;
	}
	
	/**
	 * 
	 * 邮件正则表达式验证
	 * 
	 * @param email
	 * @return true if email is true, else false
	 */
	public boolean checkEmail( String email ){
		if( email == null || "".equals(email) ) return false;
		String regexName = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern p = Pattern.compile(regexName);
        Matcher m = p.matcher(email);
        if( m.matches()) return true;
        return false;
	}
	
	/**
	 * check String is a boolean
	 * @param status
	 * @return
	 */
	public boolean checkStringBoolean(String status){
		if ("true".equalsIgnoreCase(status))
			return true;
		return false;
	}
}
