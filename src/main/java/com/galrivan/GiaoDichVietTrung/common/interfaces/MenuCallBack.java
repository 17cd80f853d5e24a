/*
 * Three outcome hooks: success or failure with a MenuDto, or a Volley error.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.GiaoDichVietTrung.model.MenuDto;

public interface MenuCallBack {
    void onSuccess(MenuDto menuDto);
    void onFail(MenuDto menuDto);
    void onVolleyError(VolleyError volleyError);
}
