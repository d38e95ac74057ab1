// Stands in for androidx.viewbinding.ViewBindings.findChildViewById under this name; hands on to it.
package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewUtils {

    /** The view with this id among root's descendants (not root itself), or null. */
    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
