/*
 * Holds a JSON object carrying a text Value, a hex-encoded Signature and an optional key Index,
 * and checks the signature against one of the embedded RSA public keys. verifySignature picks the
 * key whose number in keyIndexes equals Index, strips the PEM header and footer, builds an RSA key
 * from the X.509 bytes and verifies SHA-512 with RSA over the ASCII bytes of Value. A missing
 * field, an unknown index or any exception yields false instead of being thrown.
 */
package com.galvevik.sdk.entities;

import android.util.Base64;

import com.galvevik.sdk.PaymentController;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONObject;

import util.HexUtil2;

public final class SignedPayload extends JsonEntity {

    /**
     * Parallel to keyIndexes: the key at position i is used when Index equals keyIndexes[i], so
     * adding a key means adding an entry to both arrays at the same position.
     */
    public static final String[] publicKeys = new String[] {
            "-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnQYGY/c3A15CLOCzVt6d\neoxwL73mQ7qq8Dl3g0/QfaVKmXU92nzHxMQBx4+aXnkvK54iPvZN/qFAnFBVGInV\ni3V2vNVK5VlOI/7t5GezjrtZGvziv3F8i0Hc0bUT3kGMgu63Y4ON7ZuB2CU1Blln\nztKQ5ntElJWvi1kp43B43mgLWRUElZcea09wZC41s4N4KMr4JHWnVvHdJ3jIyhRT\nhtzXe3Rx8CDJjeBPdIgdXlzgcyg0Sl2Ja40f3YxgxD09ro7/WfYrB7rS3Ba+6QWx\n5hlj1XOTMReHpEEFO9iUkdte/IIyspAWMS8HYp3Lm5a8f1X2Lv+W+tdaU65E7Pq+\nkQIDAQAB\n-----END PUBLIC KEY-----",        // 001
            "-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAws7A6LVxfOP0RKq3CJo8\ncoaxCRD0shvaup0ecFqR8YOZeWbQgfKsAR8RfHLi38UVGeLaAE/YybMqfsZPek7t\npCylz7NmNSGhHZgj6gpbfiKpUq8Lubxlrz0FbaMvoTzsM9jCo3hyh1rN5bEl9Ow5\nqPlTUWw1kz4KPYrf7vDERt75CuyOOSbT59YI/lJW4Blf2vKv7an4CXIlb04aFQaM\nW82sw/Hgjl1wXlmQyGCc0zrxp2WbDnrwxYxim4OXT7gX5C1Aj4uXtvhLyfExKl0X\ntF83DbAKLgZPhaEhyj5ScmuUkrSjnNaLNPYCKfx5lGkL0o+sMs9aWeBytEe5WgCy\n/QIDAQAB\n-----END PUBLIC KEY-----",             // 1001
            "-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAykISEbx/IlGraZM0HEdT\nkmyPTjg3ABtaAoqxV6rhTkp/KYH6uMlXfe+dC02kG4wUOag0IN77rG5jzpZ7n1ST\nbKP0tgn732Z3JR0qVf4Uj0q80aHmK8TTSlBkU7BLgBK7mA67sgNCq6e6kyINCmKE\nu1rdPjCt6RUMLDug9vrlRkcFCNspWGPk3Thb0q7IWpLhmaOBXFdLRNdXOutxqyFd\nnKNp+4u0fKxCrPQd4tf3WjZl/cfHNV/HvEj6toyR8vvuN8sb1EcgrB5RgooGAqr1\nhbS082tzhfw+wa+92W9wxh7ZvUn9tJ7/g0bBBok6SugLY36SNyqM/McTSOAAE1ZX\nwwIDAQAB\n-----END PUBLIC KEY-----"          // 10001
    };
    public static final int[] keyIndexes = new int[] { 1, 1001, 10001};

    public SignedPayload(JSONObject json) {
        super(json);
    }

    public boolean verifySignature() {
        try {
            String sigValue = optString("Signature");
            String signedValue = optString("Value");
            // The value 0 matches no entry in keyIndexes, so a missing, JSON-null or non-integer
            // Index always ends in false.
            int sigKeyIndex = 0;
            JSONObject json = this.json;
            try {
                if (json.has("Index") && !json.isNull("Index")) {
                    sigKeyIndex = json.getInt("Index");
                }
            } catch (Exception ex) {
            }
            // An empty Signature or Value, which optString also returns for absent fields, skips
            // verification and returns false.
            if(sigValue.length()>0 && signedValue.length()>0) {
                for (int i = 0; i < keyIndexes.length; i++) {
                    if (keyIndexes[i] == sigKeyIndex) {
                        // Removing the header and footer leaves the Base64 body of an X.509
                        // SubjectPublicKeyInfo, which is the form X509EncodedKeySpec expects.
                        byte[] publicBytes = Base64.decode(publicKeys[i]
                                .replace("-----BEGIN PUBLIC KEY-----\n", "")
                                .replace("-----END PUBLIC KEY-----", ""), Base64.DEFAULT);
                        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
                        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                        RSAPublicKey pubKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
                        Signature sign = Signature.getInstance("SHA512WithRSA");
                        sign.initVerify(pubKey);
                        // The signature covers Value exactly as received, encoded as ASCII, so any
                        // reformatting of Value upstream makes verification fail.
                        sign.update(signedValue.getBytes(Charset.forName("ASCII")));
                        // Signature is hex text and is turned into bytes before checking; the
                        // result is returned at once, so only the first key with a matching index
                        // is ever tried.
                        return sign.verify(HexUtil2.toBytes(sigValue));
                    }
                }
            }
        } catch (Exception e) {
            // Failures in key parsing, hex decoding or verification are printed and reported as
            // false.
            PaymentController controller = PaymentController.instance;
            e.printStackTrace();
        }
        return false;
    }
}
