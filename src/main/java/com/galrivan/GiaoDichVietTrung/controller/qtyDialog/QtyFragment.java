/*
 * Quantity dialog built on InputDialogFragment. It fills the edit field with obj's quantity and
 * lets the minus and plus buttons step it locally. Only the send button posts OrderTempID and the
 * new quantity to UpdateQuantity. The base class adds UID, OrderShopID and the key, and on success
 * passes the answer to onSent, which forwards it to the callback.
 */
package com.galrivan.GiaoDichVietTrung.controller.qtyDialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrivan.GiaoDichVietTrung.R;
import com.galrivan.GiaoDichVietTrung.common.interfaces.ProductModelSelect;
import com.galrivan.GiaoDichVietTrung.common.interfaces.Statics;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;
import com.galrivan.GiaoDichVietTrung.view.inputDialog.InputDialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog that changes a product's quantity (never below 1) on the service and hands the service's
 * answer, the product with its new quantity, prices and totals, to onSelect.
 */
public class QtyFragment extends InputDialogFragment {
    private ProductModelSelect callBack;

    public QtyFragment(ProductModel obj, ProductModelSelect callBack) {
        super(obj);
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Number input keeps letters out, but an empty field can still be sent; quantity() turns
        // that into 1.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setText("" + obj.Quantity);
        return view;
    }

    private int quantity() {
        try {
            // The field is read as a quantity of at least 1: 0 gives 1, 5 gives 5, and empty text
            // or a number too large for an int throws NumberFormatException and gives 1.
            return Math.max(1, Integer.parseInt(edit.getText().toString()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnMinus) {
            // For example, from 1 the minus button leaves 1, as the value never goes below one.
            edit.setText("" + Math.max(1, quantity() - 1));
        } else if (v.getId() == R.id.btnPlus) {
            edit.setText("" + (quantity() + 1));
        } else {
            // Any other clicked view is taken as the send button.
            Map<String, String> params = new HashMap<>();
            params.put("OrderTempID", "" + obj.OrderTempID);
            params.put("Quantity", "" + quantity());
            send(Statics.UpdateQuantity, params);
        }
    }

    @Override
    protected void onSent(ProductModel response) {
        callBack.onSelect(response);
    }
}
