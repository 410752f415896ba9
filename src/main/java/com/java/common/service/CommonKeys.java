/*
 * String constants used as parameter and JSON field names. Each value is the exact key text, so
 * editing a value changes the key everywhere the constant is used. OSType.OSTypeKey reuses OS_TYPE
 * rather than repeating the literal. CLIENT_DATA__STATUS is documented with the values 0 and 1,
 * which match StatusService.DATA_CLIENT_LATEST and DATA_CLIENT_NON_LATEST.
 */
package com.java.common.service;

/**
 * 参数常量类
 * 
 */
public final class CommonKeys {
	/** 升级信息 */
	public static final String upGradeInfo = "upGradeInfo";
	/** JSON 放回对象的状态值 */
	public static final String STATUS = "status";
	/** JSON 放回参数说明 */
	public static final String MESSAGE = "message";
	/**
	 * Has no description; its value is the lowercase "identification", and Map and JsonObject
	 * lookups are case-sensitive.
	 */
	public static final String IDENTIFICATION = "identification";
	/** 操作系统类型 */
	public static final String OS_TYPE = "osType";
	/** 应用程序的统一的Id */
	public static final String APPID = "appId";
	/** 统一处理时间的Token */
	public static final String TOKEN = "token";
	/** 一个资源的Id */
	public static final String RESOURCE_ID = "resourceId";
	/** 资源名 */
	public static final String RESOURCE = "resource";
	/** ID */
	public static final String ID = "id";
	/** 评论内容 */
	public static final String COMMENT_CONTENT = "commentContent";
	/** 数据客户端中 最后的依赖时间 */
	public static final String LAST_UPDATE_TIMES = "lastUpdateTimes";
	/** 客户端中目前最新版本 */
	public static final String CLIENT_LASTEST_VERSION_IN_SERVER = "ClientLastestVersionInServer";
	
	/**
	 * Also undocumented; the value is camelCase "handleType", so search for both forms when
	 * tracing its use.
	 */
	public static final String HANDLE_TYPE = "handleType";

	/** 验证码*/
	public static final String VERIFICATION_CODE = "verificationCode";
	/** 用户的唯一标识符号 */
	public static final String USER_ID = "userId";
	/** 用户名 */
	public static final String USERNAME = "userName";
	/** 用户名可用状态  0 1*/
	public static final String USERNAME_STATE = "userNameState";
	/** 手机号 */
	public static final String CELL_PHONE = "cellPhone";
	/** 邮箱地址*/
	public static final String EMAIL = "email";
	/**修改密码 老密码*/
	public static final String OLD_PASSWORD = "oldPassword";
	/** 密码 */
	public static final String PASSWORD = "password";
	/** 再次输入的密码 */
	public static final String RE_PASSWORD = "rePassword";
	/** 向导 */
	public static final String GUIDE = "guide";
	/** 介绍 */
	public static final String INTRODUCE = "introduce";
	/** 描述*/
	public static final String DESCRIPTION = "description";
	/** 标题 */
	public static final String TITLE = "title";
	/** 地址网址 */
	public static final String URL = "url";
	/** 父级Id */
	public static final String PARENT_ID = "parentId";
	/** 分类的Id */
	public static final String CATEGORY_ID = "categoryId";
	/** 地址 Id */
	public static final String ADDRESS_ID = "addressId";
	/** 客户端版本是否是最新的 0 表示最新 1 表示不是最新  */
	public static final String CLIENT_DATA__STATUS = "dataClientStatus";
	/** 总金额 */
	public static final String SUM_OF_MONEY = "sumOfMoney";
	
}
