package com.velvirio.uninstall.utils;

import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request strings with HMAC-SHA1. The static Mac is rebuilt on every call, so all methods
 * are synchronized to stop one call re-keying it while another is signing.
 */
public class HashUtilNew {

    private static final String CONTENT_TYPE = "application/json";

    // Request Type - POST / GET
    private static final String POST_DATA = "POST";


    private static Mac mMac;

    private static SecretKeySpec signingKey;

    /**
     * Function to Generate the hash key by providing appendable string, together with the app secret and query String.
     *
     * @param appendableString
     * @param date
     * @param queryString
     * @return
     */

    public static synchronized String generateHash(String appendableString, String date, String queryString, Context context) {
        //MD5 generation
        String body = getMd5(appendableString);

        //String to sign.
        String versaAppendedString = POST_DATA + "\n" + body + "\n" + CONTENT_TYPE + "\n" + date + "\n" + queryString;

        //hASH key generation
        String hashedString = null;
        String SYS_SECRET = "SYS_SECRET_PLACEHOLDER";
        String CONSUMER_SECRET = UninstallUtility.getAppSecret(context);

        try {
            // Key order matters: the consumer secret comes first. Swapping the two parts gives a
            // different signature.
            HashUtilNew.setKey(CONSUMER_SECRET + SYS_SECRET);
            // getBytes() uses the platform default charset, while the key uses UTF-8.
            byte [] digest = mMac.doFinal(versaAppendedString.getBytes());
            hashedString = HashUtilNew.encodeBase64(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashedString;

    }

    /**
     * Method to encode the digested Bytes to Base64 String.
     *
     * @param digest
     * @return
     */

    private static synchronized String encodeBase64 (byte [] digest) {
        // NO_WRAP: the hash goes into the Authorization header, which must not hold a line break.
        return Base64.encodeToString(digest, Base64.NO_WRAP);

    }

    /**
     * Function to generate Secret Key for Hash Key from concatenated string.
     *
     * @param AWSSecretKey
     * @throws Exception
     */

    private static synchronized void setKey(String AWSSecretKey) throws Exception{
        mMac = Mac.getInstance("HmacSHA1");
        byte[] bytes = AWSSecretKey.getBytes("UTF8");

        signingKey = new SecretKeySpec(bytes, "HmacSHA1");
        mMac.init(signingKey);
    }


    /**
     * Function to generate MD5 string from User Generated String.
     * @param body
     * @return
     */

    public static String getMd5(String body) {
        String md5Inputstring = "";
        byte[] messageDigest;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update((body).getBytes());
            messageDigest = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            md5Inputstring = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        return md5Inputstring;
    }

}
