/*
 * TextView that shows one labelled line of a shop row, with its label from the ware_house array at
 * index type, and an empty value when value is null.
 */
package com.galrivan.GiaoDichVietTrung.controller.wareHouse;

import android.content.Context;
import android.widget.TextView;

import com.galrivan.GiaoDichVietTrung.R;

/**
 * One line under a shop's name: its label by type (WareHouseModel.FROM, TO or SHIP) and the value.
 */
public class WareHouseItem extends TextView {
    public WareHouseItem(Context context, String value, int type) {
        super(context);
        setText(context.getResources().getStringArray(R.array.ware_house)[type] + ": " + (value == null ? "" : value));
    }
}
