/*
 * Encrypts and decrypts short strings with AES/CBC without padding, and converts bytes to and from
 * hex text. It also supplies MD5 hashing, random 128-bit keys and arithmetic id-to-string
 * encoders. The string encrypt frames the text with a two-digit length and 'F' fill so it covers
 * whole 16-byte blocks, encrypts it with the hex-decoded key and returns uppercase hex; the string
 * decrypt undoes each step and strips the frame. The byte-level methods use the key bytes as both
 * key and IV, and return null when the cipher throws.
 */
package com.lormevan.repair.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    private static final String AES_SECRET = "AES";
    private static final String AES_CIPHER = "AES/CBC/NoPadding";
    private static String prefix="";
    // 以下两行用于二进制与16进制互相转换
    static final private char[] hexDigits = "0123456789ABCDEF".toCharArray();
    /**
     * Filled once at class load, mapping '0'-'9', 'A'-'F' and 'a'-'f' to 0-15, so h2b accepts
     * either case; any other character has no entry.
     */
    private static Map<Character, Integer> hexValues = new HashMap<Character, Integer>();

    static {
        /**
         * A-F
         */
        for (int i = 65; i <= 70; i++) {
            hexValues.put((char) i, (10 + (i - 65)));
        }
        /**
         * a-f
         */
        for (int i = 97; i <= 102; i++) {
            hexValues.put((char) i, (10 + (i - 97)));
        }
        /**
         * 0-9
         */
        for (int i = 48; i <= 57; i++) {
            hexValues.put((char) i, (0 + (i - 48)));
        }
    }

    /**
     * 根据用户ID生产字符串串
     *
     * @param userid
     * @return
     */
    public static String encryUserId(int userid) {
        // For userid 1: ((1+13)*6+1234)*9+765 = 12627, followed by three random letters. The int
        // arithmetic wraps around for very large ids.
        return String.valueOf(((userid + 13) * 6 + 1234) * 9 + 765) + randomString();
    }

    /**
     * 根据ID生产字符串
     *
     * @param levelid
     * @return
     */
    public static String encryLog(int levelid) {
        // levelid 1 gives (57*9+56)+56 = 625; there is no random suffix, so equal ids always give
        // equal strings.
        return String.valueOf(((levelid + 56) * 9 + 56) + 56);
    }

    /**
     * 根据ID生产字符串串
     *
     * @param userid
     * @return
     */
    public static String encryPostId(int userid) {
        return String.valueOf(((userid + 14) * 9 + 156) * 7 + 89) + randomString();
    }

    private static String randomString() {
        String strings = "";
        for (int i = 0; i < 3; i++) {
            // Math.random() lies in [0,1), so the cast yields 97-122, the letters 'a'-'z'.
            strings += (char) (Math.random() * 26 + 97);
        }
        return strings;
    }

    /**
     * 生成128位（16字节）秘钥
     *
     * @return 秘钥字节数组（长度16）
     */
    public static byte[] genKey() {
        byte[] keys = null;
        try {
            // AES加密key
            KeyGenerator kgen = KeyGenerator.getInstance(AES_SECRET);
            // 128 bits gives the 16-byte key that the byte-level cipher methods need, since they
            // reuse it as the IV; if no AES provider exists, keys stays null.
            kgen.init(128, new SecureRandom());
            // AES加密key
            SecretKey secretKey = kgen.generateKey();
            keys = secretKey.getEncoded();
        } catch (NoSuchAlgorithmException e) {
        }
        return keys;
    }

    /**
     * 生成128位（16字节）秘钥
     *
     * @return 秘钥字节数组（长度16）
     */
    public static byte[] genMD5Key() {
        byte[] keys = null;
        try {
            // AES加密key
            KeyGenerator kgen = KeyGenerator.getInstance(AES_SECRET);
            // Same steps as genKey; no MD5 is involved.
            kgen.init(128, new SecureRandom());
            // AES加密key
            SecretKey secretKey = kgen.generateKey();
            keys = secretKey.getEncoded();
        } catch (NoSuchAlgorithmException e) {
        }
        return keys;
    }

    /**
     * 转换秘钥（原样返回）
     *
     * @param key 二进制秘钥
     * @return 秘钥
     */
    public static byte[] createKey(byte[] key) {
        return key;
    }


    /**
     * 十六进制转二进制
     *
     * @param hex
     * @return
     */
    public static byte[] h2b(final String hex) {
        // Reads two characters per byte, high nibble first: "0aFF" becomes {0x0A, (byte)0xFF}. The
        // text must have even length and contain only hex digits; otherwise the loop reads past
        // the array or unboxes a null map value.
        final byte[] bytes = new byte[hex.length() / 2];
        int i = 0, j = 0;
        final char[] achar = hex.toCharArray();
        while (i < achar.length) {
            bytes[j] = (byte) (hexValues.get(achar[i++]) << 4 | hexValues.get(achar[i++]));
            j++;
        }
        return bytes;
    }

    /**
     * 二进制转十六进制
     *
     * @param bytes
     * @return
     */
    public static String h2s(final byte[] bytes) {
        final StringBuilder hex = new StringBuilder();
        for (final byte b : bytes) {
            // Masking with 0x0F cancels the sign extension of negative bytes, so (byte)0xFF gives
            // "FF".
            hex.append(hexDigits[(b >> 4) & 0x0F]);
            hex.append(hexDigits[b & 0x0F]);
        }
        return hex.toString();
    }

    /**
     * 加密
     *
     * @param key 秘钥
     * @param cpt 明文
     * @return 密文
     */
    public static String encrypt(final String key, final String cpt) {
        // NoPadding needs whole 16-byte blocks, so the text is framed as a two-digit length, then
        // the text, then 'F' up to length+15-(bytes+1)%16. For "hello": "05" + "hello" + nine 'F'
        // = 16 bytes. The frame fits only texts of at most 99 one-byte characters; otherwise the
        // cipher step returns null and h2s throws on it.
        final String ccpt = leftFill(cpt.length(), 2, "0") + rightFill(cpt, cpt.length() + 15 - (cpt.getBytes().length + 1) % 16, "F");
        byte[] bs = encrypt(ccpt.getBytes(), h2b(key));
        final String hex = h2s(bs);
        System.out.println("[AES加密]加密后--加密密文 : " + hex);
        return hex;
    }

    /**
     * 解密
     *
     * @param key       秘钥
     * @param encrypted 密文
     * @return 明文
     */
    public static String decrypt(final String key, final String encrypted) {
        byte[] bs = decrypt(h2b(encrypted), h2b(key));
        // A null from the byte-level decrypt passes through as null; the bytes are read in the
        // platform default charset.
        String result = bs == null ? null : new String(bs);
        if (result != null && result.length() > 1) {
            // The first two characters give the text length: "05helloFFFFFFFFF" gives 5, end 7 and
            // the result "hello". Non-digits there make Integer.valueOf throw
            // NumberFormatException.
            int length = Integer.valueOf(result.substring(0, 2));
            int end = length + 2;
            // If the stated length runs past the text, the decrypted string is returned whole,
            // prefix and fill included.
            if (end <= result.length()) {
                result = result.substring(2, end);
            }
        }
        return result;
    }

    /**
     * 加密：  NoPadding 不填充，CBC加密模式，偏移量
     *
     * @param byteContent 明文
     * @param key         秘钥
     * @return 密文二进制
     */
    public static byte[] encrypt(final byte[] byteContent, final byte[] key) {
        try {
            final Cipher cipher = Cipher.getInstance(AES_CIPHER);//参数是“算法/模式/补码方式”
            // The key bytes double as the IV, and AES-CBC needs a 16-byte IV, so a key of any
            // other length fails in init and null is returned.
            IvParameterSpec iv = new IvParameterSpec(key);
            Key secretKey = new SecretKeySpec(AES.createKey(key), AES_SECRET); ///参数是算法
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);// 初始化
            // Input that is not a multiple of 16 bytes throws IllegalBlockSizeException, which,
            // like the other listed exceptions, is caught, so null is returned.
            return cipher.doFinal(byteContent);// 加密
        } catch (NoSuchAlgorithmException | InvalidKeyException
                | NoSuchPaddingException | IllegalBlockSizeException
                | BadPaddingException | InvalidAlgorithmParameterException e) {
        }
        return null;
    }

    /**
     * 解密：  NoPadding 不填充，CBC加密模式，偏移量
     *
     * @param byteContent 密文二进制
     * @param key         秘钥
     * @return 明文二进制
     */
    public static byte[] decrypt(final byte[] byteContent, final byte[] key) {
        try {
            final Cipher cipher = Cipher.getInstance(AES_CIPHER);
            // Recovering the plaintext requires the same key-as-IV that encrypt used.
            IvParameterSpec iv = new IvParameterSpec(key);
            Key secretKey = new SecretKeySpec(AES.createKey(key), AES_SECRET);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);// 初始化
            return cipher.doFinal(byteContent);// 解密
        } catch (NoSuchAlgorithmException | InvalidKeyException
                | NoSuchPaddingException | IllegalBlockSizeException
                | BadPaddingException | InvalidAlgorithmParameterException e) {
        }
        return null;
    }

    public static String md5(String value) {
        String resultValue = null;
        try {
            // Hashes the UTF-8 bytes into 32 uppercase hex characters; the result is also printed
            // to standard output.
            resultValue = h2s(md5(value.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
        }
        System.out.println("[MD5加密]校验结果 : " + resultValue + "; 校验内容 : " + value);
        return resultValue;
    }

    public static byte[] md5(byte[] resultBytes) {
        byte[] md5Result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(resultBytes);
            md5Result = md.digest();
        } catch (NoSuchAlgorithmException e) {
        }
        return md5Result;
    }

    /**
     * 左填充
     *
     * @param obj
     * @param s
     * @param str
     * @return
     */
    public static String leftFill(Object obj, int s, String str) {
        // Prepends one copy of str for each character that source is short of s, and never
        // truncates: (5, 2, "0") gives "05", and (123, 2, "0") gives "123". A null obj gives null.
        if (obj == null) {
            return null;
        }
        String source = String.valueOf(obj);
        StringBuilder sb = new StringBuilder();
        int length = source.length();
        for (; length < s; length++) {
            sb.append(str);
        }
        sb.append(source);
        return sb.toString();
    }

    /**
     * 右填充
     *
     * @param obj
     * @param s
     * @param str 填充字符
     * @return
     */
    public static String rightFill(Object obj, int s, String str) {
        if (obj == null) {
            return null;
        }
        String source = String.valueOf(obj);
        StringBuilder sb = new StringBuilder();
        // Mirrors leftFill but pads at the end: ("ab", 4, "F") gives "abFF".
        sb.append(source);
        int length = source.length();
        for (; length < s; length++) {
            sb.append(str);
        }
        return sb.toString();
    }
}
