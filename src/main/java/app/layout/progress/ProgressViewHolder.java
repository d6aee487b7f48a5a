/*
 * Row holder for a RecyclerView loading row, keeping a direct reference to its progress bar.
 */
package app.layout.progress;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public ProgressViewHolder(View view) {
        super(view);
        View view2 = view.findViewById(R.id.productLoadingProgressBar);
        // Fails with an exception at construction if the inflated row lacks
        // productLoadingProgressBar, so a wrong layout is caught early.
        Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.productLoadingProgressBar)");
        this.progressBar = (ProgressBar) view2;
    }
}
