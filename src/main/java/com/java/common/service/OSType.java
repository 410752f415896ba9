/*
 * Operating system codes 0 to 2 and their key, reused from CommonKeys.OS_TYPE.
 */
package com.java.common.service;

public class OSType {
	
	public static final int android = 0;
	public static final int IOS = 1;
	public static final int PC = 2;
	public static final String OSTypeKey = CommonKeys.OS_TYPE;
}
