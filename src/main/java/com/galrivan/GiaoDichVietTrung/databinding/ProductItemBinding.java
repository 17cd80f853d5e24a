/*
 * View binding for one product_item row. The constructor looks up each view once and wraps the
 * included close button. setViewModel writes the product's name and note, and a price line in yuan
 * and đồng.
 */
package com.galrivan.GiaoDichVietTrung.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrivan.GiaoDichVietTrung.R;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;

import java.text.DecimalFormat;

/**
 * Binding of product_item. setViewModel shows the product's name, prices and note (Brand).
 */
public class ProductItemBinding extends ViewDataBinding {
    /**
     * Groups thousands and keeps at most two decimals with no trailing zeros: 35.5 prints as 35.5,
     * and 124250.0 as 124,250 where the default locale groups with commas.
     */
    private static final DecimalFormat MONEY = new DecimalFormat("#,###.##");

    public final TextView name, price, notes, quantity;
    public final View btnPre, btnNext;
    public final ImageView ivBgPre, ivArrowPre;
    public final ButtonCloseBinding close;

    public ProductItemBinding(View root) {
        super(root);
        name = root.findViewById(R.id.name);
        price = root.findViewById(R.id.price);
        notes = root.findViewById(R.id.notes);
        quantity = root.findViewById(R.id.quantity);
        btnPre = root.findViewById(R.id.btnPre);
        btnNext = root.findViewById(R.id.btnNext);
        ivBgPre = root.findViewById(R.id.ivBgPre);
        ivArrowPre = root.findViewById(R.id.ivArrowPre);
        close = new ButtonCloseBinding(root.findViewById(R.id.close));
    }

    public void setViewModel(ProductModel obj) {
        // Quantity and the arrow images are not set here.
        name.setText(obj.ProductName);
        // For example, PriceCNY 35.5, PriceVN 124250 and totals 71 and 248500 give 35.5 ¥ =
        // 124,250 đ; tổng 71 ¥ = 248,500 đ.
        price.setText(MONEY.format(obj.PriceCNY) + " ¥ = " + MONEY.format(obj.PriceVN) + " đ; tổng "
                + MONEY.format(obj.TotalPriceCNY) + " ¥ = " + MONEY.format(obj.TotalPriceVN) + " đ");
        notes.setText(obj.Brand);
    }
}
