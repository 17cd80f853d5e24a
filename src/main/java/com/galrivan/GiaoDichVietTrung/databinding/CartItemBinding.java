/*
 * View binding for one cart_item shop row. The constructor looks up every view by id once, and
 * setViewModel fills the text views from a shop. The shop's products come through content, a
 * ContentListBinding built over the included content view. Each shop row therefore has its own
 * recycler view, progress bar, reload button and no-data text.
 */
package com.galrivan.GiaoDichVietTrung.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galrivan.GiaoDichVietTrung.R;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;

/**
 * Binding of cart_item. setViewModel shows the shop's name and note.
 */
public class CartItemBinding extends ViewDataBinding {
    public final View shopname, ivBackground, iv, checkGoods, checkPackage, checkDelivery;
    public final View btnCheck, btnPackage, btnDelivery;
    public final TextView name, notes;
    public final ViewGroup wareHouse;
    public final CheckBox cb, cbPackage, cbDelivery;
    public final ContentListBinding content;

    public CartItemBinding(View root) {
        super(root);
        shopname = root.findViewById(R.id.shopname);
        ivBackground = root.findViewById(R.id.ivBackground);
        iv = root.findViewById(R.id.iv);
        name = root.findViewById(R.id.name);
        wareHouse = root.findViewById(R.id.wareHouse);
        checkGoods = root.findViewById(R.id.checkGoods);
        checkPackage = root.findViewById(R.id.checkPackage);
        checkDelivery = root.findViewById(R.id.checkDelivery);
        cb = root.findViewById(R.id.cb);
        cbPackage = root.findViewById(R.id.cbPackage);
        cbDelivery = root.findViewById(R.id.cbDelivery);
        btnCheck = root.findViewById(R.id.btnCheck);
        btnPackage = root.findViewById(R.id.btnPackage);
        btnDelivery = root.findViewById(R.id.btnDelivery);
        notes = root.findViewById(R.id.notes);
        // The included layout is wrapped by hand, so content's fields are the views found under
        // the R.id.content view.
        content = new ContentListBinding(root.findViewById(R.id.content));
    }

    /**
     * Only the name and the note are set here; checkboxes, warehouse lines and colours are not
     * touched.
     */
    public void setViewModel(ProductModel obj) {
        // A null ShopName or Note shows as empty text.
        name.setText(obj.ShopName);
        notes.setText(obj.Note);
    }
}
