package com.galrivan.GiaoDichVietTrung.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.GiaoDichVietTrung.model.WareHouseModel;

/**
 * onSuccess and onFail both receive a WareHouseModel; transport errors go to onVolleyError.
 */
public interface WareHouseModelCallBack {
    void onSuccess(WareHouseModel wareHouseModel);
    void onFail(WareHouseModel wareHouseModel);
    void onVolleyError(VolleyError volleyError);
}
