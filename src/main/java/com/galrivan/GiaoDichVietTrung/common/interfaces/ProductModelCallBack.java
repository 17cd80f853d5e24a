/*
 * Three outcome hooks: success or failure, each carrying a ProductModel, or a Volley error.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;

public interface ProductModelCallBack {
    void onSuccess(ProductModel model);
    void onFail(ProductModel model);
    void onVolleyError(VolleyError volleyError);
}
