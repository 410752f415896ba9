/*
 * Converts between date strings and epoch milliseconds, using four shared SimpleDateFormat
 * instances or ones supplied by the caller. SimpleDateFormat keeps mutable state, so each method
 * that uses a passed-in format locks on that object. The pattern-string variant builds a fresh
 * format on every call and needs no lock.
 */
package com.java.common.service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatService {

	/** yyyy-MM-dd */
	public static final SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd");
	/** yyyy-MM-dd HH:mm:ss*/
	public static final SimpleDateFormat YYYY_MM_DD_HH_mm_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/** HH:mm:ss */
	public static final SimpleDateFormat HH_mm_ss = new SimpleDateFormat("HH:mm:ss");
	/**HH:mm*/
	public static final SimpleDateFormat HH_mm = new SimpleDateFormat("HH:mm");
	
	/**
	 * 按给定样式把时间字符串转换成毫秒值，解析失败返回 -1
	 * @param simpleDateFormat
	 * @param stringDate
	 * @return
	 */
	public long stringDateToLong( SimpleDateFormat simpleDateFormat, String stringDate ){
		// Stays -1 when parsing fails; the ParseException is printed, not thrown.
		long longTime = -1;
		// 格式对象是共用的，不能被多个线程同时使用
		synchronized (simpleDateFormat) {
			try {
				longTime = simpleDateFormat.parse(stringDate).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return longTime;
	}

	/**
	 * 格式化时间方法，传入格式化样式和Long 的时间
	 * @param timeMillis
	 * @param pattern
	 * @return
	 */
	public static String formatDate(Long timeMillis,String  pattern){
		
		// Builds a new format per call; an invalid pattern throws IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		// A null timeMillis throws NullPointerException when it is unboxed for new Date.
		String date = sdf.format(new Date(timeMillis));
		return date;
	}
	/**
	 * 格式化时间方法，传入格式化样式和Long 的时间
	 * @param timeMillis
	 * @param sdf
	 * @return
	 */
	public static String formatDate(Long timeMillis,SimpleDateFormat  sdf){
		
		// The lock only serializes callers that also lock on the same format, as each method here
		// does.
		synchronized (sdf) {
			String date = sdf.format(new Date(timeMillis));
			return date;
		}
	}
	
	/**
	 * 传入时间样式 格式化当前的时间
	 * @param sdf
	 * @return
	 */
	public static String formatDate(SimpleDateFormat  sdf){
		
		synchronized (sdf) {
			String date = sdf.format(new Date());
			return date;
		}
	}
}
