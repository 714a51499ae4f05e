/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the digest as lowercase hex; MD5Encode
 * is the same call.
 */
package com.dorrivex.mgccar.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密，输出 32 位小写十六进制
 */
public class MD5Util {

    public static String string2MD5(String inStr) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(inStr.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending and %02x pads each
                // one, so the 16 digest bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String MD5Encode(String origin) {
        return string2MD5(origin);
    }
}
