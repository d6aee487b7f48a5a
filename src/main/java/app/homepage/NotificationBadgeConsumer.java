/*
 * Shows a notification count badge on one bottom navigation tab. The badge is added on first use,
 * its text updated on each count, and it is removed when the count drops to zero.
 */
package app.homepage;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lebs.android.R;
import com.dorravex.android.ui.MainActivity;

import io.reactivex.functions.Consumer;

public final class NotificationBadgeConsumer implements Consumer {
    public final MainActivity activity;
    public final TabBarItem2 tabItem;

    public NotificationBadgeConsumer(MainActivity mainActivity, TabBarItem2 tabBarItem) {
        this.activity = mainActivity;
        this.tabItem = tabBarItem;
    }

    @Override
    public final void accept(Object it) {
        int notificationsCount = (Integer)it;

        BottomNavigationView navView = this.activity.getBinding().navView;
        // The tab's item view is found by the tab's navigationId and is expected to be a
        // FrameLayout.
        FrameLayout frameLayout = navView.findViewById(this.tabItem.navigationId);
        // An existing badge is reused, so repeated counts do not stack badges.
        View rootView = frameLayout.findViewById(R.id.notificationsBadgeRoot);

        if (notificationsCount > 0) {
            if (rootView == null) {
                // With attachToRoot true, inflate returns frameLayout itself; the text lookup
                // below still finds the badge text inside it.
                rootView = LayoutInflater.from(this.activity).inflate(
                        R.layout.notification_badge, frameLayout, true);

            }
            TextView notificationBadgeText = rootView.findViewById(R.id.notificationsBadgeTextView);
            // The text shrinks uniformly from 11 down to 1 in steps of 1; unit 1 is dip.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(notificationBadgeText, 1, 11, 1, 1);
            notificationBadgeText.setText(String.valueOf(notificationsCount));
        }
        else if (rootView != null) frameLayout.removeView(rootView);
    }
}
