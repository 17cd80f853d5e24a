/*
 * Single hook that receives a Bitmap; it has no failure method.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import android.graphics.Bitmap;

public interface GetBitmapCallBack {
    void onSuccess(Bitmap bitmap);
}
