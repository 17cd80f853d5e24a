/*
 * Declares two no-argument callbacks so a caller can respond separately to selecting a photo or
 * choosing the camera.
 */
package com.galrivan.GiaoDichVietTrung.view.photosDialog;

public interface SelectPhotoCallBack {
    void onSelectPhoto();

    void onCamera();
}
