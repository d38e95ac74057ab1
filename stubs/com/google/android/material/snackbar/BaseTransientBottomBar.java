// Stand-in for Material's BaseTransientBottomBar with the members SnackbarUtils reaches (Material keeps them private); shows and hides without animation.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewGroup targetParent;
    /** Holds the content view; added to the parent when the manager shows this bar. */
    public final FrameLayout view;
    public int duration;
    public List<BaseCallback<B>> callbacks;

    /** The manager calls these from any thread; the view work runs on the main thread. */
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            handler.post(() -> showView());
        }

        @Override
        public void dismiss(int event) {
            handler.post(() -> hideView(event));
        }
    };

    /**
     * contentViewCallback is ignored here; Material's bar uses it to animate the content in and
     * out.
     */
    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        targetParent = parent;
        view = new FrameLayout(context);
        view.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public int getDuration() {
        return duration;
    }

    void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    void showView() {
        if (view.getParent() == null) {
            targetParent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        SnackbarManager.getInstance().onShown(managerCallback);
    }

    @SuppressWarnings("unchecked")
    void hideView(int event) {
        SnackbarManager.getInstance().onDismissed(managerCallback);
        if (callbacks != null) {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                callbacks.get(i).onDismissed((B) this, event);
            }
        }
        targetParent.removeView(view);
    }

    /** Hears the dismissal of a bar, with the event that dismissed it. */
    public abstract static class BaseCallback<B> {
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;

        public void onDismissed(B transientBottomBar, int event) {
        }
    }
}
