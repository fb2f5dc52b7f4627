/*
 * Encrypts a password with DES, keyed by the user name bytes, and returns a fixed prefix followed
 * by the ciphertext as uppercase hex; desEncrypt does the cipher work and toHex the formatting.
 */
package com.belmero.czb.hd.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {

    public static final String encrypt(String pwd, String userName) {
        try {
            // If any step throws, the exception is dropped and pwd is returned unchanged; one
            // example is DESKeySpec rejecting a user name shorter than 8 bytes.
            pwd = "A135266AEA7E17A3" + toHex(desEncrypt(pwd.getBytes(), userName.getBytes()));
        } catch (Exception e) {
        }

        return pwd;
    }

    private static byte[] desEncrypt(byte[] data, byte[] pwd) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");

        SecureRandom random = new SecureRandom();

        DESKeySpec desKeySpec = new DESKeySpec(pwd);

        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, random);

        return cipher.doFinal(data);
    }

    private static String toHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF gives the unsigned value, so -1 becomes "ff" rather than a
            // sign-extended string; one-digit results such as "a" get a leading "0".
            String hexString = Integer.toHexString(bytes[i] & 0xFF);
            if(hexString.length() == 1)
                result = result + "0" + hexString;
            else
                result = result + hexString;
        }
        return result.toUpperCase();
    }
}
