package com.galrivan.GiaoDichVietTrung.common.interfaces;

/**
 * Reports the start and finish of each page load, with its URL.
 */
public interface WebViewLoadingCallBack {
    void onPageStarted(String url);
    void onPageFinished(String url);
}
