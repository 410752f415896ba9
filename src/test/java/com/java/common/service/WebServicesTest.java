/*
 * Tests the web helpers: StatusService code texts, ResponseMakeService JSON bodies, the two
 * TokenService classes, FrontParamService request reading and ResponseService writing. Mock
 * servlet objects stand in for a container, so nothing runs over a network. The token test
 * computes its own MD5 and checks that both token classes give the same value within one second.
 * Other tests cover default values for empty requests and writing nothing for a null body.
 */
package com.java.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.ui.ModelMap;

import com.java.common.service.web.FrontParamService;
import com.java.common.service.web.ResponseMakeService;
import com.java.common.service.web.ResponseService;

public class WebServicesTest {

	@Test
	public void statusTextsAndResponseBodies() {
		assertEquals("没有数据!!", new StatusService().getResult(StatusService.NO_DATA));
		// An unknown code gives null.
		assertNull(new StatusService().getResult("999"));
		assertEquals("生成json数据时出错!!", new StatusService().getResult(StatusService.MAKE_JSON_ERROR));
		assertEquals("您的用户名已经存在, 请更换!!!", new StatusService().getResult(StatusService.USERNAME_EXIST));
		ResponseMakeService make = new ResponseMakeService();
		JSONObject ok = JSONObject.fromObject(make.makeRightStatusStringResponse());
		// A success body carries status "0" and message "成功!!".
		assertEquals("0", ok.getString("status"));
		assertEquals("成功!!", ok.getString("message"));
		assertEquals("61", JSONObject.fromObject(make.makeErrorStatusResponse("61")).getString("status"));
		// An unknown code still gives a body, with an empty message.
		assertEquals("", JSONObject.fromObject(make.makeErrorStatusResponse("999")).getString("message"));
		// Code "61" maps to "没有数据!!", and the extra text is appended directly after it.
		assertEquals("没有数据!! id=3", JSONObject.fromObject(make.makeErrorStatusResponse("61", " id=3")).getString("message"));

		List<Map<String, String>> datas = new ArrayList<Map<String, String>>();
		Map<String, String> item = new HashMap<String, String>();
		item.put("name", "a");
		datas.add(item);
		// The list goes under the given key next to status "0".
		JSONObject body = JSONObject.fromObject(make.makeDatasToJsonStringForResponse(datas, "items"));
		assertEquals("0", body.getString("status"));
		assertEquals("a", body.getJSONArray("items").getJSONObject(0).getString("name"));
	}

	/**
	 * Reference MD5 in lowercase hex of the UTF-8 bytes, written independently of the services
	 * under test.
	 */
	private static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	@Test
	public void bothTokenServicesGiveTheSameToken() throws Exception {
		String web;
		String utils;
		long second;
		// Repeats until both tokens are made in the same second as the one recorded, so the
		// expected value is built from the right time.
		do {
			second = System.currentTimeMillis() / 1000;
			web = new com.java.common.service.web.TokenService().createToken("user1");
			utils = new com.java.common.service.utils.TokenService().createToken("user1");
		} while (second != System.currentTimeMillis() / 1000);
		// The token is the MD5 of the user name followed by the second in milliseconds plus 2, for
		// example second 5 gives "user15002".
		assertEquals(md5("user1" + (second * 1000 + 2)), web);
		assertEquals(web, utils);
	}

	@Test
	public void frontParamServiceReadsParameters() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// The service reads these three values from one JSON parameter; osType 1 must map to
		// OSType.IOS.
		request.setParameter("json", "{\"lastUpdateTimes\":1500000000000,\"osType\":1,\"appkey\":\"k1\"}");
		request.setParameter("token", "t1");
		request.setParameter("id", "7");
		request.setParameter("appId", "app1");
		FrontParamService params = new FrontParamService(new ModelMap(), request, new MockHttpServletResponse());
		assertEquals(Long.valueOf(1500000000000L), params.getClientConfigLastTime());
		assertEquals(OSType.IOS, params.getOSType());
		assertEquals("k1", params.getAppkey());
		assertEquals("t1", params.getUserToken());
		assertEquals("7", params.getId());
		assertEquals("app1", params.getAppId());

		// With no parameters and a null response, missing values default to 0, -1 and "".
		FrontParamService empty = new FrontParamService(new ModelMap(), new MockHttpServletRequest(), null);
		assertEquals(Long.valueOf(0), empty.getClientConfigLastTime());
		assertEquals(-1, empty.getOSType());
		assertEquals("", empty.getAppkey());
	}

	@Test
	public void responseServiceWritesJson() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		Map<String, String> map = new HashMap<String, String>();
		map.put("message", "成功");
		new ResponseService(response).writeJsonToRespose(map);
		// The content type is set with a lowercase charset and the body is written as UTF-8.
		assertEquals("application/json;charset=utf-8", response.getContentType());
		assertEquals("UTF-8", response.getCharacterEncoding());
		assertEquals("{\"message\":\"成功\"}", new String(response.getContentAsByteArray(), "UTF-8"));

		MockHttpServletResponse nothing = new MockHttpServletResponse();
		// A null body sets no content type and writes no bytes.
		new ResponseService(nothing).writeJsonToRespose((String) null);
		assertNull(nothing.getContentType());
		assertEquals(0, nothing.getContentAsByteArray().length);
	}
}
