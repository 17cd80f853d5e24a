/*
 * Declares one callback taking four integer arguments, which implementers receive when notified of
 * scroll changes.
 */
package com.galrivan.GiaoDichVietTrung.view.observableWebView;

public interface OnScrollChangedCallback {
    public void onScroll(int l, int t, int oldl, int oldt);
}
