/*
 * Shows a horizontal, scrollable strip of posts fetched for a configured user, plus a button that
 * opens the full feed for that user. The constructor inflates the layout and injects the
 * repository, navigator and activity when a component is found. setup must run after that, because
 * the getters throw when a field was never injected. setup sizes the root, binds a fresh adapter,
 * starts the fetch whose results fill that adapter, and wires the button. onVisible and onHidden
 * only forward to the shared visibility logging.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ModuleConfig;

import javax.inject.Inject;

import app.base.BaseActivity;
import app.di2.AppComponent;
import app.bookmarks.ui.CategoryMenuKt;
import app.homepage.Navigator;
import app.tagcache.InstagramPostRepository;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import app.util.rx.IoMainSchedulers;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class FourSixtyView extends FrameLayout implements VisibleModule {

    /**
     * Injected fields are public and non-final so the injector can assign them, and they stay null
     * until it does; read them through the getters.
     */
    @Inject public InstagramPostRepository shoppableInstagramPostsService;
    @Inject public Navigator router;
    @Inject public BaseActivity baseActivity;

    /**
     * Replaced on every setup call. The fetch callback reads this field when results arrive, so
     * they land in whichever adapter is current at that moment.
     */
    public ShoppableInstagramAdapter fourSixtyAdapter;

    public FourSixtyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Bits 4 and 8 of defaultsMask replace defStyleAttr and defStyleRes with 0; attrs is not passed on
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        inflate(getContext(), R.layout.view_v_four_sixty, this);

        // A null component means nothing is injected: the view still builds, but setup will throw
        // at its first getter call.
        AppComponent appComponent = CategoryMenuKt.getProductContext(this);
        if (appComponent != null) {
            appComponent.injectFourSixty(this);
        }
    }

    @Override
    public void setup(@NonNull ModuleConfig moduleConfig) {
        // Height is optional. When set, the config value is converted to whole pixels by
        // DimensionUtils.toPixelsInt and applied to the root layout; otherwise the layout's own
        // height stays.
        Number height = moduleConfig.getHeight();
        if (height != null) {
            ViewUtilsKt.setHeight((ConstraintLayout) findViewById(R.id.rootLayout), DimensionUtils.toPixelsInt(height.intValue()));
        }

        fourSixtyAdapter = new ShoppableInstagramAdapter(moduleConfig, getRouter());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setAdapter(fourSixtyAdapter);

        // Horizontal and not reversed, so posts scroll left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        AttributesConfig attributes = moduleConfig.getAttributes();
        // The third fetch argument is 0. On success the posts replace the adapter list. Failures
        // go to the shared logger, so the stream never raises OnErrorNotImplementedException.
        Disposable disposable = IoMainSchedulers.applyIoObserveMain(getShoppableInstagramPostsService().fetchInstagramPosts(
                attributes.getInstagramUserId(), attributes.getInstagramAccessToken(), 0
            ))
            .subscribe(
                posts -> fourSixtyAdapter.setList(posts),
                ShoppablePostsErrorLogger.INSTANCE
            );
        // The view does not keep the subscription; it is added to the activity's
        // createDestroyDisposable container.
        getBaseActivity().createDestroyDisposable.add(disposable);

        ((TextView) findViewById(R.id.viewAllButton)).setOnClickListener(v -> {
            // The id and token come from the attributes captured in setup, so the button opens the
            // same account that fed the strip.
            getRouter().openInstagramFeed(
                    attributes.getInstagramUserId(),
                    attributes.getInstagramAccessToken());
        });
    }

    @Override
    public void onVisible() {
        VisibleModule.Companion.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.Companion.logHidden(this);
    }


    /**
     * Throws UninitializedPropertyAccessException naming the field when injection never happened,
     * instead of returning null.
     */
    public final Navigator getRouter() {
        Navigator router = this.router;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
        }
        return router;
    }

    /**
     * Rejects null through checkParameterIsNotNull, so a setter cannot put the view back into the
     * uninitialized state.
     */
    public final void setRouter(Navigator router) {
        Intrinsics.checkParameterIsNotNull(router, "<set-?>");
        this.router = router;
    }

    public final InstagramPostRepository getShoppableInstagramPostsService() {
        InstagramPostRepository shoppableInstagramPostsService = this.shoppableInstagramPostsService;
        if (shoppableInstagramPostsService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shoppableInstagramPostsService");
        }
        return shoppableInstagramPostsService;
    }

    public final void setShoppableInstagramPostsService(InstagramPostRepository shoppableInstagramPostsService) {
        Intrinsics.checkParameterIsNotNull(shoppableInstagramPostsService, "<set-?>");
        this.shoppableInstagramPostsService = shoppableInstagramPostsService;
    }

    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity = this.baseActivity;
        if (baseActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        }
        return baseActivity;
    }

    public final void setBaseActivity(BaseActivity baseActivity) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "<set-?>");
        this.baseActivity = baseActivity;
    }


}
