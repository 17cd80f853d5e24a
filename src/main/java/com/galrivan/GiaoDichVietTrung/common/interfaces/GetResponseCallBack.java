/*
 * Hands back a raw response string, or a Volley error instead.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import com.android.volley.VolleyError;

public interface GetResponseCallBack {
    void onResponse(String response);
    void onVolleyError(VolleyError volleyError);
}
