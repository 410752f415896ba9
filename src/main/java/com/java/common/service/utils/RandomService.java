/*
 * Draws a SecureRandom integer in [0, max) and returns StringToMD5 of its decimal text; max must
 * be positive, or nextInt throws.
 */
package com.java.common.service.utils;

import com.java.common.service.MD5EncryptService;

import java.security.SecureRandom;
import java.util.Random;

public class RandomService
{
    public String makeRandomMd5(int max)
    {
        Random random = new SecureRandom();
        String rand = String.valueOf(random.nextInt(max));
        MD5EncryptService md5 = new MD5EncryptService();
        return md5.StringToMD5(rand);
    }
}
