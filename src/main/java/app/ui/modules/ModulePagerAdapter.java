/*
 * Supplies a ViewPager with one BlogPageView per blog post, up to five, each set up from the same
 * module config. The post list starts empty and is replaced through setPosts, which makes the
 * pager rebuild its pages.
 */
package app.ui.modules;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.dorravex.model.BlogPost;
import com.dorravex.model.config.ModuleConfig;

import java.util.Collections;
import java.util.List;

import app.ui.DimensionUtils;

public final class ModulePagerAdapter extends PagerAdapter {
    public final Context context;
    public final ModuleConfig moduleConfig;
    /** The posts the pages show, in page order; none until the blog has answered. */
    public List<BlogPost> posts = Collections.emptyList();

    public ModulePagerAdapter(Context context, ModuleConfig moduleConfig) {
        this.context = context;
        this.moduleConfig = moduleConfig;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as the key object, so a view matches a key
        // only when both are the same object.
        return view.equals(obj);
    }

    @Override
    public int getCount() {
        // One page for each of the newest posts, at most five.
        return Math.min(5, posts.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BlogPageView view = new BlogPageView(context, null, 0, 0, 14);
        view.setup(moduleConfig);
        // position is always below getCount, so it stays inside both the five-page cap and the
        // post list. With eight posts, only indexes 0 to 4 are ever read.
        view.bind(posts.get(position));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.topMargin = DimensionUtils.dp(8);
        layoutParams.bottomMargin = DimensionUtils.dp(8);
        layoutParams.setMarginStart(DimensionUtils.dp(8));
        layoutParams.setMarginEnd(DimensionUtils.dp(8));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    public void setPosts(List<BlogPost> posts) {
        this.posts = posts;
        // This makes the pager call getCount again and rebuild its pages from the new list.
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
