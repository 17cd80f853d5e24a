/*
 * Fragment whose whole view is a WebView, with JavaScript on, that loads the link given to its
 * constructor.
 */
package com.galrivan.GiaoDichVietTrung.controller.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a product's page in a WebView.
 */
public class OrderFragment extends Fragment {
    /**
     * Set once in the constructor and read on each onCreateView, so a recreated view loads the
     * same page again.
     */
    private String link;

    public OrderFragment(String link) {
        this.link = link;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        // Links followed on the page open here too, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(link);
        return webView;
    }
}
