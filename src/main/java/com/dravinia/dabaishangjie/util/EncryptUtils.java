/*
 * Produces the MD5 digest of a string's UTF-8 bytes as uppercase hexadecimal, two characters per
 * byte, so 32 characters in all.
 */
package com.dravinia.dabaishangjie.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * description:加密相关工具类
 */
public final class EncryptUtils {

    /**
     * Index i gives the uppercase hex character for the value i, 0 to 15.
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    /**
     * MD5加密，返回大写十六进制字符串
     */
    public static String encryptMD5ToString(String data) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(data.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[bytes.length * 2];
            for (int i = 0, j = 0; i < bytes.length; i++) {
                // >>> binds tighter than &, so the byte's high nibble is taken. For byte 0xA7
                // (-89), the shift and mask give 10, which is 'A', and the next line gives 7.
                // Together they write "A7".
                out[j++] = HEX_DIGITS[bytes[i] >>> 4 & 0x0f];
                out[j++] = HEX_DIGITS[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Returns an empty string if no MD5 implementation is available.
            return "";
        }
    }
}
