package com.java.common.service;

public class UrlService
{
	public static String resourceUrlPre = null;

	//根据默认的资源前缀，补足url
	public String makeUrlByPre(String url)
	{
		if ((url == null) || ("".equals(url.trim())))
		{
			return "";
		}

		if (resourceUrlPre != null && !url.startsWith("http://") && !url.startsWith("https://"))
		{
			// Plain concatenation with no separator added: prefix "/static/" with "img/a.png"
			// gives "/static/img/a.png".
			url = resourceUrlPre + url;
		}

		return url;
	}
}
