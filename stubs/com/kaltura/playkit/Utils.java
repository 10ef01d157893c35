/*
 * Stand-in for Kaltura PlayKit's Utils (not served here): the Base64 helper the app calls.
 */
package com.kaltura.playkit;

import android.util.Base64;

public class Utils {
    public static String toBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
