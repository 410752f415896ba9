/*
 * Hashes the string's bytes in the platform default charset with MD5 and returns 32 lowercase hex
 * characters, or an empty string when MD5 is unavailable.
 */
package com.java.common.service;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串的 MD5 值：32 位小写十六进制
 */
public class MD5EncryptService
{
	public String StringToMD5(String data)
	{
		String md5 = "";
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");

			md.update(data.getBytes());

			byte[] bt = md.digest();

			StringBuffer buffer = new StringBuffer("");
			for (int i = 0; i < bt.length; ++i) {
				int byteValue = bt[i];
				// Java bytes are signed, so -1 becomes 255; values under 16 get a leading zero, so
				// 0x0a gives "0a" rather than "a".
				if (byteValue < 0) {
					byteValue += 256;
				}
				if (byteValue < 16) {
					buffer.append("0");
				}
				buffer.append(Integer.toHexString(byteValue));
			}
			md5 = buffer.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return md5;
	}
}
