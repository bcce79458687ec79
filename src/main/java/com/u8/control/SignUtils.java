/*
 * Builds MD5 signatures over joined strings, so the caller and the backend must join the same
 * values in the same order.
 */
package com.u8.control;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signatures: lower-case MD5 hex digests over the given values followed by the app key.
 */
public class SignUtils {
    public static String getSign(String appId, String content, String ext, String appKey) {
        // The values are joined with no separator, and a null argument contributes the text
        // "null".
        return md5(appId + content + ext + appKey);
    }

    /**
     * The 16-character form: the middle of the 32-character digest.
     */
    public static String getSign16(String text, String appKey) {
        return md5(text + appKey).substring(8, 24);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes becomes two lower-case hex digits, giving 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
