/*
 * Note dialog built on InputDialogFragment. It hides minus and plus and starts the field with the
 * current note. On send it posts the text to UpdateShopNote, or to UpdateNote together with
 * OrderTempID. The text sent is kept in note so that onSent can hand exactly that text to the
 * callback, whatever the service answers.
 */
package com.galrivan.GiaoDichVietTrung.view.notesDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrivan.GiaoDichVietTrung.R;
import com.galrivan.GiaoDichVietTrung.common.interfaces.Statics;
import com.galrivan.GiaoDichVietTrung.model.ProductModel;
import com.galrivan.GiaoDichVietTrung.view.commentDialog.CommentCallBack;
import com.galrivan.GiaoDichVietTrung.view.inputDialog.InputDialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog that edits a note and stores it on the service: the shop's note (Note) when obj.typeNote
 * is ProductModel.UpdateShopNote, else the product's (Brand). onSend gets the stored note.
 */
public class NotesUpdateFragment extends InputDialogFragment {
    private CommentCallBack callBack;
    /**
     * Written on each send click and read in onSent; a second click before the answer overwrites
     * it.
     */
    private String note;

    public NotesUpdateFragment(ProductModel obj, CommentCallBack callBack) {
        super(obj);
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // For example, typeNote UpdateShopNote starts the field with obj.Note; UpdateNote or any
        // other value starts it with obj.Brand.
        edit.setText(obj.typeNote == ProductModel.UpdateShopNote ? obj.Note : obj.Brand);
        view.findViewById(R.id.btnMinus).setVisibility(View.GONE);
        view.findViewById(R.id.btnPlus).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every click counts as a send, since only btnSend stays visible.
        Map<String, String> params = new HashMap<>();
        note = edit.getText().toString();
        params.put("Note", note);
        // Only the product note needs OrderTempID; a shop note is found by the OrderShopID that
        // send adds.
        if (obj.typeNote == ProductModel.UpdateShopNote) {
            send(Statics.UpdateShopNote, params);
        } else {
            params.put("OrderTempID", "" + obj.OrderTempID);
            send(Statics.UpdateNote, params);
        }
    }

    @Override
    protected void onSent(ProductModel response) {
        // The service's answer is ignored; the caller gets the text that was typed.
        callBack.onSend(note);
    }
}
