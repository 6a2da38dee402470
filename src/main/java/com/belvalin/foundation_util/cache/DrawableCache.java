/*
 * Process-wide in-memory cache of drawables keyed by the MD5 hex digest of their URL. Callers take
 * the single instance, then put and get with the same URL string; both paths hash the URL the same
 * way, so a given string always maps to the same 32-character key.
 */
package com.belvalin.foundation_util.cache;

import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DrawableCache {
    private static final DrawableCache instance = new DrawableCache();
    /**
     * LruCache counts each entry as size one by default, so this holds at most five drawables and
     * evicts the least recently used one when a sixth is put.
     */
    private static LruCache<String, Drawable> drawableLruCache = new LruCache<String, Drawable>(5);

    public static DrawableCache getInstance() {
        return instance;
    }

    private DrawableCache() {

    }

    public Drawable getDrawable(String url) {
        String keyUrl = md5Key(url);
        return drawableLruCache.get(keyUrl);
    }

    public void putDrawable(String url, Drawable drawable) {
        String keyUrl = md5Key(url);
        drawableLruCache.put(keyUrl, drawable);
    }

    /**
     * Returns null when MD5 or UTF-8 is unavailable, instead of throwing.
     */
    private static String md5Key(String source) {
        String returnStr = null;
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(source.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            return returnStr;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return returnStr;
        }
        byte[] digestBytes = messageDigest.digest();
        StringBuffer hexBuffer = new StringBuffer();
        for (int i = 0; i < digestBytes.length; ++i) {
            // Pads single-digit values so each byte gives exactly two hex characters: byte 0x0A
            // gives "a", written as "0a", and the 16 digest bytes give 32 characters.
            if (Integer.toHexString(0xFF & digestBytes[i]).length() == 1)
                hexBuffer.append("0").append(
                        Integer.toHexString(0xFF & digestBytes[i]));
            else
                hexBuffer.append(Integer.toHexString(0xFF & digestBytes[i]));
        }
        returnStr = hexBuffer.toString();

        return returnStr;
    }

}
