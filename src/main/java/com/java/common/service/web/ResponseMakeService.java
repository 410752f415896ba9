/*
 * Builds JSON response bodies on top of ResponseJsonContentService: each call makes a fresh
 * content object, sets the status and possibly a message, and serializes it. The message text for
 * a status code comes from the held StatusService instance. Collection payloads are turned into a
 * JSON array string and stored under a key the caller chooses, next to a success status.
 */
package com.java.common.service.web;

import com.java.common.service.StatusService;

import java.util.Collection;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ResponseMakeService
{
	private StatusService statusService = new StatusService();

	/**
	 * 制作返回结果
	 */

	public String makeStatusResponse(String status, String message)
	{
		ResponseJsonContentService resContent = new ResponseJsonContentService();
		resContent.setStatus(status);
		resContent.setMessage(message);
		return resContent.jsonToString();
	}

	/**
	 * 制作错误状态
	 */

	public String makeErrorStatusResponse(String status)
	{
		//回显的参数
		String value = statusService.getResult(status);
		// A status with no known text still yields a message key, holding an empty string.
		if (value == null) {
			value = "";
		}
		return makeStatusResponse(status, value);
	}

	public String makeErrorStatusResponse(String status, String msg)
	{
		//回显的参数
		String value = statusService.getResult(status);
		if (value == null) {
			value = "";
		}
		// msg is appended with no separator: lookup text "Failed" and msg ":id" give "Failed:id".
		return makeStatusResponse(status, value + msg);
	}

	/**
	 * 制作成功状态
	 */
	public String makeRightStatusStringResponse()
	{
		//回显的参数
		return makeStatusResponse(StatusService.SUCCESS, statusService.getResult(StatusService.SUCCESS));
	}

	public JSONObject makeRightStatusJsonResponse()
	{
		ResponseJsonContentService resContent = new ResponseJsonContentService();
		// No message key is set, unlike in makeRightStatusStringResponse.
		resContent.setStatus(StatusService.SUCCESS);
		return resContent.toJson();
	}

	public <T> JSONObject makeDatasToJSONObjectForResponse(Collection<T> datas, String rootname)
	{
		String infos = makeDatasToJSONString(datas);
		JSONObject resJO = makeRightStatusJsonResponse();
		// The array goes in as the string built by makeDatasToJSONString, not as the collection
		// itself.
		resJO.put(rootname, infos);
		return resJO;
	}

	/**
	 * 制作数据返回
	 */
	public <T> String makeDatasToJsonStringForResponse(Collection<T> datas, String rootname)
	{
		return makeDatasToJSONObjectForResponse(datas, rootname).toString();
	}

	public <T> String makeDatasToJSONString(Collection<T> datas)
	{
		return JSONArray.fromObject(datas).toString();
	}
}
