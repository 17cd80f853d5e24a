/*
 * Single hook that delivers HTML content together with its URL.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

public interface HtmlCallBack {
    void onReceive(String url, String htmlContent);
}
