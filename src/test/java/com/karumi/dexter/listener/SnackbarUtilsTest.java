/*
 * Checks SnackbarUtils.show, which puts a Snackbar with a message, an action and a dismissal
 * callback on a CoordinatorLayout. Every action click and every dismissal is logged as a string in
 * heard, and the tests compare that log in order. The bar's show and hide are posted to the main
 * looper, so each step idles the looper before it inspects the parent's children.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.liilab.hd_wallpapers.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    /**
     * Log of listener and callback events in the order they fire; each test instance starts with
     * an empty list.
     */
    private final List<String> heard = new ArrayList<>();
    private CoordinatorLayout parent;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() creates the activity, so views later built on its
        // context resolve Material attributes.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light);
        // The layout is built on the set-up activity and becomes its content view, giving show a
        // CoordinatorLayout parent.
        parent = new CoordinatorLayout(controller.setup().get());
        controller.get().setContentView(parent);
    }

    private void show(String message) {
        // The indefinite length means no timeout is scheduled, so only the action or a queued
        // successor dismisses the bar.
        SnackbarUtils.show(parent, message, Snackbar.LENGTH_INDEFINITE, "Undo", v -> heard.add("clicked"),
                new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onDismissed(Snackbar bar, int event) {
                        heard.add(message + " dismissed " + event);
                    }
                });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SnackbarContentLayout content() {
        // Exactly one bar view must sit on the parent; its first child is the content layout that
        // holds the message and action views.
        assertEquals(1, parent.getChildCount());
        return (SnackbarContentLayout) ((ViewGroup) parent.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void actionRunsItsListenerAndDismisses() {
        show("Saved");
        idle();
        assertEquals("Saved", content().getMessageView().getText().toString());
        assertEquals("Undo", content().getActionView().getText().toString());
        // The click runs the listener first and then dismisses with the action event, so "clicked"
        // comes before the callback's entry.
        content().getActionView().performClick();
        idle();
        assertEquals(List.of("clicked", "Saved dismissed " + BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION), heard);
        // Once the posted hide has run, the bar's view has been removed from the parent.
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void secondShowQueuesBehindTheFirst() {
        show("first");
        idle();
        // The second bar waits while the first is current. Nothing on screen or in the log changes
        // until the looper runs the posted work.
        show("second");
        assertEquals("first", content().getMessageView().getText().toString());
        assertTrue(heard.isEmpty());
        // Idling runs the first bar's dismissal, which then shows the queued bar in its place.
        idle();
        assertEquals("second", content().getMessageView().getText().toString());
        // 4 is DISMISS_EVENT_CONSECUTIVE: the first made way for the queued one.
        assertEquals(List.of("first dismissed 4"), heard);
    }

    @Test(expected = IllegalArgumentException.class)
    public void viewWithoutFittingParentThrows() {
        // The view has no parent at all, so there is nothing to add the bar to and show throws
        // instead.
        SnackbarUtils.show(new View(parent.getContext()), "x", Snackbar.LENGTH_SHORT, null, null, null);
    }
}
