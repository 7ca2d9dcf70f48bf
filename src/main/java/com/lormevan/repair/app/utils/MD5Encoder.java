/*
 * Hashes a string with MD5 and returns the digest as lowercase hexadecimal text.
 */
package com.lormevan.repair.app.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Encoder {

    public static String EncoderByMd5(String str) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset.
            byte[] bytes = digest.digest(str.getBytes());
            StringBuffer buffer = new StringBuffer();
            for (byte b : bytes) {
                // Masking turns signed bytes into 0..255. A one-digit result such as 10 ("a") is
                // padded to "0a", giving 32 characters in all.
                int val = b & 255;
                String hex = Integer.toHexString(val);
                if (hex.length() == 1) {
                    buffer.append("0");
                }
                buffer.append(hex);
            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }

}
