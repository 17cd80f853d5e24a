/*
 * Finds btnClose once in the root it is given; a root without that id leaves the field null.
 */
package com.galrivan.GiaoDichVietTrung.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galrivan.GiaoDichVietTrung.R;

/**
 * Binding of button_close, included in product_item as close.
 */
public class ButtonCloseBinding extends ViewDataBinding {
    public final View btnClose;

    public ButtonCloseBinding(View root) {
        super(root);
        btnClose = root.findViewById(R.id.btnClose);
    }
}
