/*
 * Three outcome hooks: success or failure with a CommonModel, or a Volley error.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.GiaoDichVietTrung.model.CommonModel;

public interface CommonModelCallBack {
    void onSuccess(CommonModel model);
    void onFail(CommonModel model);
    void onVolleyError(VolleyError volleyError);
}
