/*
 * Defines string status codes and maps each one to a Chinese description that getResult looks up.
 * Some codes share a value: "0" is both SUCCESS and DATA_CLIENT_LATEST, and "1" is both
 * PARAMETER_NO_RECEIVED and DATA_CLIENT_NON_LATEST. getResult therefore returns the success and
 * missing-parameter texts for those codes. Every code constant has a table entry, and an unknown
 * code gives null.
 */
package com.java.common.service;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * JSON-status 值<p>
 */
public class StatusService {
	
	/** 最新的版本数据 */
	public static final String DATA_CLIENT_LATEST = "0";
	/** 非最新的版本数据 */
	public static final String DATA_CLIENT_NON_LATEST = "1";
	/**成功*/
	public static final String SUCCESS = "0";
	
	/** 请求的参数没有接受到*/
	public static final String PARAMETER_NO_RECEIVED = "1";
	//"参数格式出错!!!"
	public static final String PARAMETER_FORMAT_ERROR = "2";
	//"参数无效!!!"
	public static final String PARAMETER_INVALID = "3";
	//"Json数据的格式不合法!!!"
	public static final String JSON_DATA_FORMAT_INVALID = "4";
	
	/**
	 * Undocumented here; its table text reports an error while reading parameters.
	 */
	public static final String PARAMETER_READ_ERROR = "5";
	// "服务器端出错"
	public static final String SERVER_ERROR = "21";
	// "服务器忙,请稍候..."
	public static final String SERVER_BUSY = "22";
	//没有配置数据源!!
	public static final String NO_CONFIG_DATA_SOURCE = "30";
	
	// 数据源没有对应的服务
	public static final String DATA_SOURCE_NO_SERVICE = "31";

	// 验证码发送失败(51)
	public static final String verificationCodeSendFail = "51";
	// 验证码为空(52)
	public static final String verificationCodeIsNull = "52";
	// 验证码超时(53)
	public static final String verificationCodeExpired = "53";
	// 验证码错误(54)
	public static final String verificationCodeError = "54";
	//cellPhoneNumber为空(55)
	public static final String CELLPHONENUMBER_IS_NULL = "55";
	
	// 没有数据!!
	public static final String NO_DATA = "61";
	
	// 加载数据出错!!
	public static final String LOAD_DATA_ERROR = "62";
	
	/**
	 * 密码不一致
	 */
	public static final String PASSWORD_NOT_CONSISTENT = "70";

	// 用户名已经存存在(71)
	public static final String USERNAME_EXIST = "71";
	// token无效
	public static final String USER_TOKEN_INVALID = "72";
	
	// 用户没有注册(73)
	public static final String USER_NO_REGISTER = "73";

	// 用户名为空(74)
	public static final String USERNAME_IS_NULL = "74";

	// 用户名或密码为空(75)
	public static final String USERNAME_OR_PASSWORD_IS_NULL = "75";
	
	// 用户名和密码错误(76)
	public static final String USERNAME_OR_PASSWORD_IS_WRONG = "76";
	
	// 用户没有登录(77)
	public static final String USER_NO_LOGIN = "77";
	
	// 老密码不正确(78)
	public static final String USERNAME_OLD_PASSWORD_IS_WRONG = "78";
	
	// 用户不存在 （79）
	public static final String USERNAME_NOT_EXIST = "79";
	
	// 无法识别的操作系统类型
	public static final String UNABLE_RECOGNITION_OS_TYPE = "81";
	// 专家处于忙线中
	public static final String PROFESSIONAL_BUSY = "91";
	
	// 创造JSON数据时出错
	public static final String MAKE_JSON_ERROR = "23";
	// 没有指定操作系统类型
	public static final String OS_TYPE_NO_VALUE = "150";
	
	// 邮箱地址已经被注册了...
	public static final String REGISTER_EMAIL_IS_EXIST = "120";

	/**
	 * Filled only by the static block during class initialization and only read afterwards, so
	 * concurrent getResult calls see the complete map.
	 */
	private static final Map<String, String> resultMap = new HashMap<String, String>();

	static {
		// The keys are literal strings, not the constants above, so changing a constant's value
		// means editing the matching put as well.
		resultMap.put("0", "成功!!");
		resultMap.put("1", "参数没有收到!!");
		resultMap.put("2", "参数格式出错!!!");
		resultMap.put("3", "无效的参数!!!");
		resultMap.put("5", "读取参数时出错!!!");
		resultMap.put("21", "服务器端出错");
		resultMap.put("22", "服务器忙,请稍候...");
		resultMap.put("150", "需要指定操作系统类型!!");
		resultMap.put("30", "没有配置数据源!!");
		// 数据源没有对应的服务
		resultMap.put("31", "数据源没有对应的服务!!");
		// This text for "51" is replaced by the second put below.
		resultMap.put("51", "验证码发送失败!!");
		resultMap.put("61", "没有数据!!");
		//加载数据出错
		resultMap.put("62", "加载数据出错!!");
		// "23" is MAKE_JSON_ERROR, which is declared near the end of the constants despite its low
		// number.
		resultMap.put("23", "生成json数据时出错!!");
		
		resultMap.put("74", "您的用户名是空!!!");
		resultMap.put("75", "您的用户名或密码是空,请填写!!!");
		
		// 71 用户名已经存在
		resultMap.put("71", "您的用户名已经存在, 请更换!!!");
		resultMap.put("79", "用户不存在!");
		resultMap.put("73", "您还没有注册, 请注册!!!");
		resultMap.put("72", "Token 无效!!!");
		resultMap.put("77", "用户没有登录!");
		resultMap.put("78", "老密码不正确!");
		resultMap.put("70", "两次密码输入的不一致!");
		resultMap.put("76", "用户名或密码不正确!");
		// HashMap keeps the last value, so getResult("51") returns this retry message.
		resultMap.put("51", "验证码发送失败，请重试!!!");
		resultMap.put("52", "验证码不能为空，请重试!!!");
		resultMap.put("53", "验证码已经过期，请重试!!!");
		resultMap.put("54", "验证码错误，请重试!!!");
		//手机号码为空，输入后重试
		resultMap.put("55", "手机号不能为空，请重试!!!");
		//无法识别的操作系统类型
		resultMap.put("81", "无法识别的操作系统类型!!!");
		// Json 数据不合法
		resultMap.put("4", "Json数据的格式不合法!!!");
		// 专家处于忙线中...
		resultMap.put("91", "专家处于忙线中，请稍后重试!!!");
		resultMap.put("120", "这个邮箱已经注册过了!!");
	}

	/**
	 * 给定一个参数的Code 得到对应的描述
	 */
	public String getResult(String value) {
		// Matching is exact on the string, so "05" or " 5" gives null; an int code needs
		// String.valueOf first, e.g. 54 gives the wrong-code text.
		return resultMap.get(value);
	}
}
