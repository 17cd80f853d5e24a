/*
 * Process-wide mutable static state; accountDto stays null until some code assigns it.
 */
package com.galrivan.GiaoDichVietTrung.common.interfaces;

import com.galrivan.GiaoDichVietTrung.model.AccountDto;

public class Common {
    public static int checkPopup = 0;
    public static AccountDto accountDto = null;
}
