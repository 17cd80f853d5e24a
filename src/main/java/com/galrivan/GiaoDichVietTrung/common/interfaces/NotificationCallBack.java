/*
 * Three outcome hooks: success or failure, each carrying a NotificationDto, or a Volley error for
 * transport problems.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.GiaoDichVietTrung.model.NotificationDto;

public interface NotificationCallBack {
    void onSuccess(NotificationDto notificationDto);
    void onFail(NotificationDto notificationDto);
    void onVolleyError(VolleyError volleyError);
}
