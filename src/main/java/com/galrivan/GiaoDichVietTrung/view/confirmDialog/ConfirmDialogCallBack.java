/*
 * Receives the answer of a ConfirmDialog, with one method for each of its two buttons.
 */
package com.galrivan.GiaoDichVietTrung.view.confirmDialog;

public interface ConfirmDialogCallBack {
    void onConfirm();

    void onCancel();
}
