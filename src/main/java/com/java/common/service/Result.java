package com.java.common.service;

/**
 * 执行命令的结果
 * 
 */
public class Result {

	/** 退出码 */
	public int status;
	/** 执行的命令 */
	public String requestContent;
	/** 输出内容 */
	public String resultContent;
}
