/*
 * Binds activity_main, a LinearLayout root, to its two id'd views: a fragment container and a
 * bottom navigation bar. inflate loads the layout and passes its root to bind, which null-checks
 * each view before building the binding, so a returned instance never holds a null field.
 */
package com.lebs.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lebs.android.R;

/**
 * View binding of res/layout/activity_main.xml: one field per view with an id.
 */
public final class ActivityMainBinding {
    private final LinearLayout rootView;

    public final FrameLayout fragmentContainer;

    public final BottomNavigationView navView;

    private ActivityMainBinding(LinearLayout rootView, FrameLayout fragmentContainer, BottomNavigationView navView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.navView = navView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id always holds the id currently being looked up, so when a lookup fails the code below
        // can name the missing view; fragmentContainer is checked first, then navView.
        int id = R.id.fragmentContainer;
        FrameLayout fragmentContainer = rootView.findViewById(id);
        if (fragmentContainer != null) {
            id = R.id.navView;
            BottomNavigationView navView = rootView.findViewById(id);
            if (navView != null) {
                return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, navView);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
