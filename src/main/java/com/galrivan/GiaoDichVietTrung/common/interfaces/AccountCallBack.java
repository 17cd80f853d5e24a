/*
 * Three outcome hooks: success or failure, each carrying an AccountDto, or a Volley error.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.GiaoDichVietTrung.model.AccountDto;

public interface AccountCallBack {
    void onSuccess(AccountDto accountDto);
    void onFail(AccountDto accountDto);
    void onVolleyError(VolleyError volleyError);
}
