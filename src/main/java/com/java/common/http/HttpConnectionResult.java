package com.java.common.http;

/**
 * 
 * Http 请求出错时的状态和信息
 * 
 */
public class HttpConnectionResult {

	/** 错误状态 */
	public int statusCode;
	/** 错误信息 */
	public String message;
}
