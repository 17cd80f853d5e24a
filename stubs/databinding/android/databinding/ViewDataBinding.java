package android.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime's base class (no registry serves it): a binding holds the
 * root view of its layout. The binding classes are written by hand in the app's databinding package.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
