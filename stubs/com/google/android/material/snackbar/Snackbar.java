// Stand-in for Material's Snackbar with the constructor and fields SnackbarUtils reaches (Material keeps them private).
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    /** The styles of the material layout's text and button; a theme that has both gets that layout. */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public boolean hasAction;

    public Snackbar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        super(context, parent, content, contentViewCallback);
    }
}
