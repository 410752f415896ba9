package com.java.common.http;

/**
 * 
 * Http 请求的回调接口，由调用方实现!!
 * 
 */
public interface HttpCallBack {

	/** 连接打开成功 */
	void onOpenConnectionSuccess();

	/** 连接或请求失败，返回错误状态和信息 */
	void onOpenConnectionFail(HttpConnectionResult httpConnectionResult);

	/** 开始读取页面内容 */
	void onStartReadContent();

	/** 读取页面内容成功，返回所有字节 */
	void onReadContentSuccess(byte[] result);
}
