/*
 * Feeds a RecyclerView with Instagram post tiles. setList swaps in a new list and redraws
 * everything; each bind passes the post to its holder, applies the optional height multiplier and
 * loads the image, while moduleConfig and router are handed to every holder it creates.
 */
package app.ui.modules;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.network.ShoppableInstagramPost;
import com.dorravex.model.config.ModuleConfig;

import java.util.List;

import app.homepage.Navigator;
import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import kotlin.collections.EmptyList;

public final class ShoppableInstagramAdapter
  extends RecyclerView.Adapter<InstagramPostViewHolder> {

    	/*
	====================================================================================================================
    Properties
	====================================================================================================================
     */

    public final ModuleConfig moduleConfig;
    public final Navigator router;
    /**
     * Starts as Kotlin's shared empty list, so getItemCount is 0 before the first setList.
     */
    public List<ShoppableInstagramPost> posts = EmptyList.INSTANCE;

    /*
	====================================================================================================================
    Constructor
	====================================================================================================================
     */

    public ShoppableInstagramAdapter(ModuleConfig moduleConfig,
                                     Navigator router) {
        this.moduleConfig = moduleConfig;
        this.router = router;
    }

    /*
	====================================================================================================================
    Override Methods
	====================================================================================================================
     */

    @Override
    public int getItemCount() {
        return this.posts.size();
    }

    @Override
    public InstagramPostViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new InstagramPostViewHolder(
          ViewUtilsKt.inflate(viewGroup, R.layout.view_holder_four_sixty, false, 2),
          this.moduleConfig, this.router);
    }

    @Override
    public void onBindViewHolder(InstagramPostViewHolder holder,
                                 int position) {
        // Assigning the post here is what makes the holder's click handler open the right post
        // after recycling.
        ShoppableInstagramPost post = (ShoppableInstagramPost) this.posts.get(position);
        holder.post = post;
        Number number = holder.moduleConfig.heightMultiplier;
        // The multiplier comes from the holder's moduleConfig, the same one for every holder this
        // adapter creates, so all tiles share one ratio; without it the layout's own sizing stays.
        if (number != null) {
            double doubleValue = number.doubleValue();
            ViewUtilsKt.setHeightMultiplier(holder.rootLayout, holder.imageView.getId(), doubleValue);
        }
        ImageViewLoader.loadUrl(holder.imageView, post.imageUrl, 500, null, 4);
    }

    /**
     * Shows the given posts in place of the current ones.
     */
    public final void setList(List<ShoppableInstagramPost> posts) {
        // The list reference is kept as given, not copied, and notifyDataSetChanged rebinds every
        // visible tile without item-level change events.
        this.posts = posts;
        notifyDataSetChanged();
    }
}
