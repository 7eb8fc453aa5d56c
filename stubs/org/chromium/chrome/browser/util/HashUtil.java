// Stand-in for the browser engine's hash helper (org.chromium, not rebuilt here): the MD5 of a
// text as lower-case hex.
package org.chromium.chrome.browser.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    public static class Params {
        private final String mText;

        public Params(String text) {
            mText = text;
        }
    }

    public static String getMd5Hash(Params params) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(params.mText.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
