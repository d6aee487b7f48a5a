/*
 * Click listener that pops the top entry from the back stack of the fragment manager holding
 * BrandsFragment.
 */
package app.brands.ui;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class BackClickListener implements View.OnClickListener {

    public final BrandsFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.getParentFragmentManager().popBackStack();
    }

    public BackClickListener(@NotNull BrandsFragment fragment) {
        this.fragment = fragment;
    }

}
