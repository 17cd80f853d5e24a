/*
 * RecyclerView item animator that keeps the default add, remove and move animations but turns
 * change animations off.
 */
package com.galrivan.GiaoDichVietTrung.common;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator without the change animation, so a redrawn row does not flash.
 */
public class DefaultItemAnimatorNoChange extends DefaultItemAnimator {
    public DefaultItemAnimatorNoChange() {
        setSupportsChangeAnimations(false);
    }
}
