/*
 * Single hook that hands a selected date over as a Calendar.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import java.util.Calendar;

public interface DateCallback {
    void onDateSetected(Calendar date);
}
