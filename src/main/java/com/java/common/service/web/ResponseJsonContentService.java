/*
 * Collects a response's status, message and other string fields into a map and serializes them to
 * a JSON object or JSON text. Each setter writes one fixed key, and calling it again replaces the
 * earlier value.
 */
package com.java.common.service.web;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * 约束返回消息体json的内容：所有接口，均由此断开，添加返回内容。
 * 用法：在responseMakeService中被调用。
 */
public class ResponseJsonContentService
{
	/**
	 * A HashMap, so key order in the produced JSON is not fixed; only keys whose setter was called
	 * appear.
	 */
	private Map<String, String> result = new HashMap<String, String>();
	private static final String STATUS = "status";
	private static final String MESSAGE = "message";
	private static final String RESOURCE_URL_PRE = "resourceUrlPre";
	private static final String APP_ID = "appId";


	public ResponseJsonContentService()
	{
	}


	public JSONObject toJson()
	{
		return JSONObject.fromObject(result);
	}

	public String jsonToString()
	{
		return toJson().toString();
	}

	/**
	 * 1.规定添加的参数
	 */
	public void setStatus(String status)
	{
		result.put(STATUS, status);
	}

	public void setMessage(String message)
	{
		result.put(MESSAGE, message);
	}

	public void setResourceUrlPre(String value)
	{
		result.put(RESOURCE_URL_PRE, value);
	}

	public void setAppId(String value)
	{
		result.put(APP_ID, value);
	}

	public void setClientLastestVersionInServer(String version)
	{
		// This key is written literally, with a capital C, unlike the constants above.
		result.put("ClientLastestVersionInServer", version);
	}
}
