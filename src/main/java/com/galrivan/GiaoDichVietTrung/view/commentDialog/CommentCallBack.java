/*
 * Callback through which NotesUpdateFragment hands back the note it stored.
 */
package com.galrivan.GiaoDichVietTrung.view.commentDialog;

public interface CommentCallBack {
    /**
     * Receives the note once the service has stored it.
     */
    void onSend(String newNote);
}
