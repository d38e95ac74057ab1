/*
 * Click handler for the main screen whose behaviour is fixed by an integer action chosen at
 * construction: 0 opens the search screen, 1 opens the favorites screen, and any other value calls
 * back into MainActivity.handleNavigationClick.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.hdwallpaper.activity.FavoriteActivity;
import com.example.hdwallpaper.activity.MainActivity;
import com.example.hdwallpaper.activity.SearchActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity activity;

    /**
     * One class serves several views, told apart only by the action passed here.
     */
    public NavigationClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both screens are started from the main activity with the same flag value on the intent;
        // the default branch covers every value other than 0 and 1, negatives included.
        switch (this.action) {
            case 0: {
                Activity activity = this.activity;
                int state = MainActivity.state;
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.setFlags(536870912);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                Activity activity = this.activity;
                int state = MainActivity.state;
                Intent intent = new Intent(activity, FavoriteActivity.class);
                intent.setFlags(536870912);
                activity.startActivity(intent);
                return;
            }
            default: {
                MainActivity activity = this.activity;
                int state = MainActivity.state;
                activity.handleNavigationClick();
                return;
            }
        }
    }
}
