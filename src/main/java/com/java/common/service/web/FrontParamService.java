/*
 * Reads the client parameters of one request. It wraps a ModelMap, a request and a response, and
 * fetches the plain request parameters token, id, appId and json on first use, caching any
 * non-null value in a field. The JSON getters parse the json parameter and return a default (0, -1
 * or "") only when that parameter is absent. No method writes to the response; the class only
 * holds it for callers.
 */
package com.java.common.service.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.springframework.ui.ModelMap;

/**
 * 使用说明：在model中使用。
 * 对外提供接口：获得请求参数。
 */
public class FrontParamService
{
	public static final String TOKEN = "token";
	public static final String APPKEY = "appkey";
	public static final String APPID = "appId";
	public static final String ID = "id";
	public static final String JSON = "json";

	private String json;
	private String userToken;
	private String id;
	private String appId;
	private ModelMap modelMap;
	private HttpServletRequest request;
	private HttpServletResponse response;

	public FrontParamService(ModelMap modelMap, HttpServletRequest request, HttpServletResponse response)
	{
		this.modelMap = modelMap;
		this.request = request;
		this.response = response;
	}

	public String getJson()
	{
		// A missing parameter stays null, so it is looked up again on each call.
		if (json == null)
			json = getRequest().getParameter(JSON);
		return json;
	}

	/**
	 * 添加参数，都要在此添加
	 */

	public Long getClientConfigLastTime()
	{
		JSONObject obj = getParameterJsonObject();
		if (obj == null) {
			return 0L;
		}
		// The 0 default applies only when no json parameter was sent, not when the key is missing
		// from it.
		return obj.getLong("lastUpdateTimes");
	}

	public int getOSType()
	{
		JSONObject obj = getParameterJsonObject();
		if (obj == null) {
			// -1 means that no json parameter was sent.
			return -1;
		}
		return obj.getInt("osType");
	}

	public String getAppkey()
	{
		JSONObject obj = getParameterJsonObject();
		if (obj == null) {
			return "";
		}
		// Read from the JSON body under the key appkey, unlike getAppId, which reads the plain
		// appId request parameter.
		return obj.getString(APPKEY);
	}

	/**
	 * Parses anew on every call; only the raw string from getJson is cached, not the parsed
	 * object.
	 */
	private JSONObject getParameterJsonObject()
	{
		String json = getJson();
		JSONObject obj = null;
		if (json != null) {
			obj = JSONObject.fromObject(json);
		}
		return obj;
	}

	//消息体参数
	public String getUserToken()
	{
		if (userToken == null)
			userToken = getRequest().getParameter(TOKEN);
		return userToken;
	}

	public String getId()
	{
		if (id == null)
			id = getRequest().getParameter(ID);
		return id;
	}

	public String getAppId()
	{
		if (appId == null)
			appId = getRequest().getParameter(APPID);
		return appId;
	}

	public ModelMap getModelMap()
	{
		return modelMap;
	}

	public void setModelMap(ModelMap modelMap)
	{
		this.modelMap = modelMap;
	}

	public HttpServletRequest getRequest()
	{
		return this.request;
	}

	public HttpServletResponse getResponse()
	{
		return response;
	}

}
