/*
 * Uses the same token scheme as the utils TokenService: StringToMD5 of userId followed by the time
 * cut to whole seconds plus 2.
 */
package com.java.common.service.web;

import com.java.common.service.MD5EncryptService;

public class TokenService
{
	private String StringToMD5(String data)
	{
		return new MD5EncryptService().StringToMD5(data);
	}

	public String createToken(String userId)
	{
		long timeStamp = System.currentTimeMillis();
		// Example: 1234567 ms becomes 1234002, so calls for one user within the same second give
		// the same token.
		long mistiming = timeStamp / 1000 * 1000 + 2L;

		String input = userId + mistiming;
		return StringToMD5(input);
	}
}
