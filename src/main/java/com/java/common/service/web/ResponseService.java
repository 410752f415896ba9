/*
 * Writes a response body as JSON text to the wrapped HttpServletResponse. The overloads fix UTF-8
 * and application/json;charset=utf-8, and a Map is first serialized with Gson.
 * writeObjectToRespose sets the headers, writes toString() of the body and closes the writer.
 */
package com.java.common.service.web;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public class ResponseService
{
	private static final String encoding = "UTF-8";
	private static final String contentType = "application/json";
	private static final String charset = "charset=utf-8";
	private HttpServletResponse response;

	public ResponseService(HttpServletResponse response)
	{
		this.response = response;
	}

	public void writeObjectToRespose(Object res, String encoding, String contentType, String charset)
	{
		// A null body leaves the response untouched, with no headers set.
		if (res == null)
		{
			return;
		}

		// Encoding and content type are set before getWriter so that the writer uses them.
		response.setCharacterEncoding(encoding);
		response.setContentType(contentType + ";" + charset);
		PrintWriter pw = null;
		try
		{
			pw = response.getWriter();
			pw.append(res.toString());
			pw.flush();
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			// Closing the writer ends the body, so each instance's response should be written only
			// once.
			if (pw != null)
				pw.close();
		}
	}

	public void writeJsonToRespose(String json)
	{
		writeObjectToRespose(json, encoding, contentType, charset);
	}

	public void writeJsonToRespose(Map json)
	{
		Gson gson = new Gson();
		writeJsonToRespose(gson.toJson(json));
	}
}
