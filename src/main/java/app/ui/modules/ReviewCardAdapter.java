/*
 * Binds a list of reviews to cards in a RecyclerView. Each holder gets the module config and
 * typefaces when it is created and styles itself once. Binding only sets the title, body and
 * rating for a position. The list starts empty and is replaced from outside, then the adapter is
 * notified.
 */
package app.ui.modules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.network.JudgeMeReview;
import com.dorravex.model.config.ModuleConfig;

import app.homepage.Typefaces;
import app.ui.ViewUtilsKt;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public final class ReviewCardAdapter extends RecyclerView.Adapter {
  public final ModuleConfig config;
  public final Typefaces typefaces;

  public List<JudgeMeReview> reviews;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates ReviewCardViewHolder.
    final ReviewCardViewHolder reviewCardHolder = (ReviewCardViewHolder) holder;
    JudgeMeReview reviewCardConfig = reviews.get(position);
    // The review date is appended to the title only when the module enables it
    if (Boolean.TRUE.equals(reviewCardHolder.config.attributes.showDate)) {
      final View view = reviewCardHolder.view;
      TextView title = ((TextView) view.findViewById(R.id.reviewCardTitleTextView));
      String date = reviewCardConfig.date;
      // The date must be an ISO zoned date-time string, or ZonedDateTime.parse throws; it is
      // reformatted to day/month/year and appended after " - ".
      DateTimeFormatter pattern = DateTimeFormatter.ofPattern("dd/MM/yyyy");
      title.setText(reviewCardConfig.title + " - " + ZonedDateTime.parse(date).format(pattern));
    } else {
      ((TextView) reviewCardHolder.view.findViewById(R.id.reviewCardTitleTextView)).setText(reviewCardConfig.title);
    }
    ((TextView) reviewCardHolder.view.findViewById(R.id.reviewCardBodyTextView)).setText(reviewCardConfig.body);
    ((RatingBar) reviewCardHolder.view.findViewById(R.id.reviewCardRatingBar)).setRating(reviewCardConfig.rating);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // The layout is inflated through inflateView$default with the arguments as given; the
    // adapter's config and typefaces go to every holder.
    return new ReviewCardViewHolder(ViewUtilsKt.inflateView$default(viewGroup, R.layout.view_holder_review_card, false, 2), config, typefaces);
  }

  @Override
  public int getItemCount() {
    return reviews.size();
  }

  public ReviewCardAdapter(ModuleConfig config, Typefaces typefaces) {
    super();
    this.config = config;
    this.typefaces = typefaces;
    this.reviews = kotlin.collections.CollectionsKt.emptyList();
  }
}
