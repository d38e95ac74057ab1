// Stands in for androidx.viewbinding.ViewBindings.findChildViewById as the code calls it.
package util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

    /** The view with this id among root's descendants (not root itself), or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
