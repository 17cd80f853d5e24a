/*
 * Base of the app's input dialogs. onCreateView inflates dialog_input, keeps the edit field and
 * routes the minus, plus and send buttons to the subclass's onClick. A subclass fills edit after
 * calling super.onCreateView, builds its own params on a click and calls send. send adds the
 * common fields and posts them, and only a successful answer reaches onSent.
 */
package com.galrivan.GiaoDichVietTrung.view.inputDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.galrivan.GiaoDichVietTrung.R;
import com.galrivan.GiaoDichVietTrung.common.HttpRequest;
import com.galrivan.GiaoDichVietTrung.common.PrefManager;
import com.galrivan.GiaoDichVietTrung.common.Utils;
import com.galrivan.GiaoDichVietTrung.common.interfaces.ProductModelCallBack;
import com.galrivan.GiaoDichVietTrung.common.interfaces.Statics;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;

import java.util.Map;

/**
 * Dialog of dialog_input (an edit field, minus and plus buttons, send) that sends a change of obj to
 * the shop's service: on success it hands the answer to onSent and closes; on failure it shows the
 * message and stays open.
 */
public abstract class InputDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * The product or shop being edited, set at construction; send reads its OrderShopID.
     */
    protected ProductModel obj;
    /**
     * Null until onCreateView runs, so subclasses use it only after super.onCreateView.
     */
    protected EditText edit;

    protected InputDialogFragment(ProductModel obj) {
        this.obj = obj;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        edit = view.findViewById(R.id.edit);
        view.findViewById(R.id.btnMinus).setOnClickListener(this);
        view.findViewById(R.id.btnPlus).setOnClickListener(this);
        view.findViewById(R.id.btnSend).setOnClickListener(this);
        return view;
    }

    /**
     * Posts params with UID, obj's OrderShopID and Key to api.
     */
    protected void send(String api, Map<String, String> params) {
        // Captured now so the callbacks toast with this context even if they run after the dialog
        // is detached.
        final Context context = getContext();
        // These three entries are put after the subclass's own, so they overwrite any entries with
        // the same keys.
        params.put("UID", "" + new PrefManager(context).userId());
        params.put("OrderShopID", "" + obj.OrderShopID);
        params.put(Statics.Key, Statics.Key_Value);

        new HttpRequest().request(context, Statics.POST, params, api, new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel response) {
                // onSent runs before dismiss, so the subclass gets the answer while the dialog is
                // still attached.
                onSent(response);
                dismiss();
            }

            @Override
            public void onFail(ProductModel response) {
                // A null answer or a blank Message toasts Fail.
                Utils.showMsg(context, response == null || Utils.isNull(response.Message) ? "Fail" : response.Message);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                Utils.showMsg(context, error.toString());
            }
        });
    }

    /**
     * Called once per successful send, on the main thread where Volley delivers answers, with the
     * parsed answer.
     */
    protected abstract void onSent(ProductModel response);
}
