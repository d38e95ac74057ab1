/*
 * Builds and shows a Snackbar by hand instead of through a factory call. First it climbs from the
 * given view to a parent; then it picks a layout from the theme, inflates it, and sets the
 * message, the optional action and the dismiss callback. Finally it queues the Snackbar directly
 * in the shared SnackbarManager while holding the manager's lock.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarActionListener;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {
    
    public static void show(View view, String message, int length, String actionText, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> dismissCallback) {
        int[] attrs = Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS;
        
        // Find the appropriate parent ViewGroup
        ViewGroup parent = null;
        // Walking upward, the loop stops at the first CoordinatorLayout or at the content
        // FrameLayout. Any other FrameLayout is kept only as a fallback and is overwritten by
        // higher ones. For example, with FrameLayout A inside FrameLayout B and no stop found, the
        // parent ends as B.
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                } else {
                    // Use FrameLayout as parent if no substitute is found
                    parent = (ViewGroup) view;
                }
            }
            ViewParent viewParent = view.getParent();
            // The climb ends when a parent is not a View, as at the top of the hierarchy.
            view = viewParent instanceof View ? (View) viewParent : null;
        }
        
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Reads the two theme attributes at indices 0 and 1; -1 stands for an attribute the theme
        // does not define.
        TypedArray ta = context.obtainStyledAttributes(attrs);
        int snackbarLayoutResId = ta.getResourceId(0, -1);
        int maxWidthPortraitResId = ta.getResourceId(1, -1);
        ta.recycle();

        // The Material layout is chosen only when the theme defines both attributes; if either is
        // missing, the design layout is used.
        boolean usingMaterialLayout = (snackbarLayoutResId != -1) &&
                (maxWidthPortraitResId != -1);

        int layoutId = usingMaterialLayout ?
                R.layout.mtrl_layout_snackbar_include :
                R.layout.design_layout_snackbar_include;

        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                layoutId, parent, false);
        
        Snackbar snackbar = new Snackbar(context, parent, content, content);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
        snackbar.duration = length;

        // The action view is changed only when both text and listener are given. Empty text hides
        // it and clears its listener, and a null argument leaves it as inflated.
        if (actionText != null && listener != null) {
            final TextView tv = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(actionText)) {
                snackbar.hasAction = true;
                tv.setVisibility(View.VISIBLE);
                tv.setText(actionText);
                tv.setOnClickListener(new SnackbarActionListener(snackbar, listener));
            } else {
                tv.setVisibility(View.GONE);
                tv.setOnClickListener(null);
                snackbar.hasAction = false;
            }
        }
        
        // The callback list is created lazily, so it exists only once a callback is added.
        if (dismissCallback != null) {
            if (snackbar.callbacks == null) {
                snackbar.callbacks = new ArrayList<>();
            }
            snackbar.callbacks.add(dismissCallback);
        }
        SnackbarManager manager = SnackbarManager.getInstance();
        int duration = snackbar.getDuration();
        SnackbarManager.Callback callback = snackbar.managerCallback;
        
        synchronized (manager.lock) {
            // If this Snackbar is already current, only its duration and timeout change, and it
            // returns without queueing.
            if (manager.isCurrentSnackbarLocked(callback)) {
                // The callback belongs to the Snackbar currently shown, so update its duration.
                SnackbarManager.SnackbarRecord record = manager.currentSnackbar;
                record.duration = duration;
                // Reschedule its timeout.
                manager.handler.removeCallbacksAndMessages(record);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
                return;
            } else if (manager.isNextSnackbarLocked(callback)) {
                // If the callback is already in the queue, we just update it's duration.
                manager.nextSnackbar.duration = duration;
            } else {
                // Else, we need to create a new record and queue it.
                manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, callback);
            }

            // Event 4 is passed to cancel the shown Snackbar; if the cancel succeeds, this one
            // waits in nextSnackbar until the current one is dismissed. Otherwise it is shown at
            // once.
            if (manager.currentSnackbar != null && manager.cancelSnackbarLocked(manager.currentSnackbar, 4 /* Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE */)) {
                // If we currently have a Snackbar, try and cancel it and wait in line.
                return;
            } else {
                // Clear out the current snackbar.
                manager.currentSnackbar = null;
                // Otherwise, just show it now.
                manager.showNextSnackbarLocked();
                return;
            }
        }
    }
}
