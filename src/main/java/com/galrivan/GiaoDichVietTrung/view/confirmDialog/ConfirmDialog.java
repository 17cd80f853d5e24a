/*
 * AlertDialog builder that sets a title, a message and two buttons, sending the positive button to
 * onConfirm and the negative one to onCancel.
 */
package com.galrivan.GiaoDichVietTrung.view.confirmDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A yes/no question; create() gives the dialog to show.
 */
public class ConfirmDialog extends AlertDialog.Builder {
    public ConfirmDialog(Context context, String title, String message, String yes, String no, final ConfirmDialogCallBack callBack) {
        super(context);
        setTitle(title);
        setMessage(message);
        // An AlertDialog closes itself after either button, so the callback need not dismiss it.
        setPositiveButton(yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.onConfirm();
            }
        });
        setNegativeButton(no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.onCancel();
            }
        });
    }
}
