/*
 * View binding for a_temp_layout that finds no child views.
 */
package com.galrivan.GiaoDichVietTrung.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of a_temp_layout, which holds just its root.
 */
public class ATempLayoutBinding extends ViewDataBinding {
    public ATempLayoutBinding(View root) {
        super(root);
    }
}
