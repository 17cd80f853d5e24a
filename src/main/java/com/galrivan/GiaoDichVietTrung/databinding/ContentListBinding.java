/*
 * Looks up the four views of content_list in a given root, whether that root is the whole cart
 * screen or the content view inside a shop row.
 */
package com.galrivan.GiaoDichVietTrung.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrivan.GiaoDichVietTrung.R;

/**
 * Binding of content_list: a list with its progress bar, reload button and no-data text. It is
 * included in cart_item as content and is the cart screen of MainActivity.
 */
public class ContentListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Held as plain View, since they are only shown, hidden or clicked.
     */
    public final View btnReload, progressBar, tvNodata;

    public ContentListBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recyclerView);
        btnReload = root.findViewById(R.id.btnReload);
        progressBar = root.findViewById(R.id.progressBar);
        tvNodata = root.findViewById(R.id.tvNodata);
    }
}
