/*
 * Single hook that passes confirmed notes text back as a String.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

public interface NotesCallBack {
    void onConfirm(String notes);
}
