/*
 * String helpers: integer parsing that returns null instead of throwing, a hand-written trim that
 * also collapses inner blanks, UTF-8 URL decoding, blank checks and truncation with a suffix.
 */
package com.java.common.service;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StringService {

	/**
	 * 字符串 转  数字 
	 * @param value
	 * @return
	 */
	public Integer stringToInt(String value) {
		if (value == null || "".equals(value))
			return null;
		Integer id = 0;
		// 处理十六进制的问题
		if (value.startsWith("0x")) {
			// Only lowercase "0x" means hex, e.g. "0x1F" gives 31; "0X1F" goes to decimal parsing
			// and gives null, as does a bare "0x".
			String hexValue = value.substring(2);
			try {
				id = Integer.parseInt(hexValue, 16);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				id = null;
			}
			return id;
		}
		// 10进制处理
		try {
			// Out-of-range input such as "2147483648" fails here and gives null.
			id = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			id = null;
		}
		return id;
	}
	/**
	 * 实现String 基本实现Trim功能
	 * @param val
	 * @return
	 */
	public String trim(String val) {
		// Removes leading and trailing spaces and tabs and collapses each inner run into one
		// space. len counts the characters removed so far, and each kept character shifts left by
		// len. For "  a  b ", len is 2 at 'a', 3 at 'b' and 4 at the end, giving "a b". A null val
		// throws NullPointerException.
		char[] src = val.toCharArray();
		int len = 0;
		int st = 0;
		int countSpace = 0;
		boolean replaceChar = false;
		char badSpace = ' ';
		while (st < src.length) {
			// 得到当前字符
			char currentChar = src[st];
			// 判断是否是空格
			boolean space = currentChar == ' ' || currentChar == '\t';

			// 判断是否是空格
			if (!space) {
				// 如果前面有空格
				if (countSpace > 0) {
					if (countSpace == st)// 以空格开头
					{
						len += countSpace;
						replaceChar = true;
					} else {
						len += countSpace - 1;

						// 中间的连续空白合并成一个空格
						if ((len > 0) || (badSpace == '\t')) {
							// The one kept blank goes just before the shifted character; a lone
							// tab is also rewritten, so "a\tb" gives "a b".
							src[st - len - 1] = ' ';
							replaceChar = true;
						}
					}
					countSpace = 0;
				}
				if (len > 0) // 有空格了
				{
					src[st - len] = src[st];
				}
			} else {
				countSpace++;
				badSpace = currentChar;
			}
			st++;
		}

		if (countSpace > 0) {
			replaceChar = true;
			len += countSpace;
		}
		return (replaceChar ? (new String(src, 0, src.length - len)) : val);
	}

	/**
	 * defalut to UTF-8
	 * @param url
	 * @return
	 */
	public String urlDecoderToUTF8(String url) {
		try {
			// '+' decodes to a space, e.g. "a%20b+c" gives "a b c"; a malformed % escape throws
			// IllegalArgumentException, which is not caught.
			url = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}


	/**
	 * 判断字符串是否为空
	 * 
	 * @param string
	 * @return
	 */
	public boolean isNullOrEmpty(String string) {
		// String.trim drops every character up to U+0020, so text made only of newlines also
		// counts as empty.
		return string == null || "".equals(string.trim())
				|| (0 == (string.trim().length()));
	}

	/**
	 * 截取字符串的前面部分，像微博那样。。。
	 * 
	 * @param source
	 * @param substrCount
	 * @param suffix
	 * @return
	 */
	public String subString(String source, int substrCount, String suffix) {
		String result = source;
		// A source of exactly substrCount still gets the suffix, e.g. ("abc", 3, "...") gives
		// "abc..."; a negative count throws.
		if (source.length() >= substrCount) {
			result = source.substring(0, substrCount) + suffix;
		}
		return result;
	}
}
