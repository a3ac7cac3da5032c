package com.example.newmidou.signature;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Computes a test user signature on the client: HMAC-SHA256 of the user id under a constant key,
 * base64 encoded. Test use only; a real signature comes from the server (Register's userSig).
 */
public class GenerateTestUserSig {

    /**
     * Placeholder key; the app names no IM app id or secret.
     */
    private static final String SECRET_KEY = "PLACEHOLDER_TEST_SECRET_KEY";

    public static String genTestUserSig(String userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal(userId.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sig, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
