/*
 * Wraps the JCE DESede cipher in ECB mode without padding for one-shot encryption and decryption
 * of byte arrays, plus a helper that renders bytes as uppercase hex. Both cipher methods print any
 * exception and return null instead of throwing, so callers such as WelberaReader.ExternalAuth
 * must check for null. With NoPadding the input length must be a multiple of 8, or the call ends
 * in that null.
 */
package ru.elsatra.PMCore.Devices.Readers.Welbera;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringOps;

public class ThreeDes {
    private static final String Algorithm = "DESede"; //定义加密算法

    //byte[]转Hex字符串
    public static String byte2Hex(byte[] b) {
        String result = "";
        String tmp = "";
        for (int n = 0; n < b.length; n++) {
            tmp = (Integer.toHexString(b[n] & 0XFF));
            if (tmp.length() == 1) {
                result = StringOps.concatStrings(result, "0", tmp);

            } else {
                result = StringOps.concatTwo(result, tmp);
            }
            if (n < b.length - 1) result = StringOps.concatTwo(result, "");
        }
        return result.toUpperCase();
    }

    //解密
    public static byte[] decryptMode(byte[] keybyte, byte[] src) {
        try {
            //生成密钥
            SecretKey deskey = new SecretKeySpec(keybyte, Algorithm);
            //===要与加解密一致=
            Cipher c1 = Cipher.getInstance("DESede/ECB/NoPadding");//加密算法/模式/填充
            c1.init(Cipher.DECRYPT_MODE, deskey);//解密模式
            return c1.doFinal(src);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }

    //加密
    public static byte[] encryptMode(byte[] keybyte, byte[] src) {
        try {
            SecretKey deskey = new SecretKeySpec(keybyte, Algorithm);
            //===要与加解密一致=
            Cipher c1 = Cipher.getInstance("DESede/ECB/NoPadding");//加密算法/模式/填充
            c1.init(Cipher.ENCRYPT_MODE, deskey);//加密模式
            return c1.doFinal(src);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * Demonstration round trip: the plaintext is made of repeats of "12345678", so its byte length
     * meets the multiple-of-8 requirement of NoPadding.
     */
    public static void main(String[] args) {
        byte[] keyBytes = new byte[24];

        String stfenfa1 = "123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678";
        System.out.println("\ufffd\ufffd\ufffd\ufffd\u01f0\ufffd\ufffd\ufffd\u05b7\ufffd:" + stfenfa1);
        byte[] encoded1 = encryptMode(keyBytes, stfenfa1.getBytes());
        System.out.println("\ufffd\ufffd\ufffd\u073a\ufffd\ufffd\ufffd\u05b7\ufffd:" + byte2Hex(encoded1));
        byte[] srcBytes1 = decryptMode(keyBytes, encoded1);
        System.out.println("\ufffd\ufffd\ufffd\u073a\ufffd\ufffd\ufffd\u05b7\ufffd:" + byte2Hex(srcBytes1));
    }
}
