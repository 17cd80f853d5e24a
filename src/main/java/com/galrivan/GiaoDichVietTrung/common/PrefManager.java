/*
 * Reads the signed-in user's id from the app's private shared-preferences file; every service call
 * takes its UID from here.
 */
package com.galrivan.GiaoDichVietTrung.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's settings, kept in shared preferences.
 */
public class PrefManager {
    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences("GiaoDichVietTrung", Context.MODE_PRIVATE);
    }

    /** The user's id (UID), 0 until one is stored. */
    public int userId() {
        return pref.getInt("UID", 0);
    }
}
