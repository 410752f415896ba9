/*
 * Builds a token by passing userId, concatenated with the current time cut to whole seconds plus
 * 2, through StringToMD5. For example, 1234567 ms becomes 1234002.
 */
package com.java.common.service.utils;

import com.java.common.service.MD5EncryptService;

public class TokenService
{
    public String createToken(String userId)
    {
        long timeStamp = System.currentTimeMillis();
        long mistiming = timeStamp / 1000 * 1000 + 2L;

        String input = userId + mistiming;
        MD5EncryptService md5 = new MD5EncryptService();
        return md5.StringToMD5(input);
    }
}
