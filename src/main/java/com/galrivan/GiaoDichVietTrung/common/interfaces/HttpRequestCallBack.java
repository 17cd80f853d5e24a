/*
 * Reports a request outcome: success and failure each carry an HttpRequestDto, while transport
 * errors arrive as VolleyError.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.GiaoDichVietTrung.model.HttpRequestDto;

public interface HttpRequestCallBack {
    void onSuccess(HttpRequestDto model);
    void onFail(HttpRequestDto model);
    void onVolleyError(VolleyError volleyError);
}
