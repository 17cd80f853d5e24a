/*
 * Small static helpers: colour and string lookup from resources, a short toast, and a blank-text
 * test used to pick a fallback message.
 */
package com.galrivan.GiaoDichVietTrung.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class Utils {
    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /** True for null and for blank text. */
    public static boolean isNull(String text) {
        // Whitespace-only text counts as empty, so a Message of spaces falls back to Fail.
        return text == null || text.trim().isEmpty();
    }

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getMsg(Context context, int stringId) {
        return context.getString(stringId);
    }
}
