/*
 * Displays a module's moduleType string in the text view of an inflated layout. It reads nothing
 * from the config except moduleType and takes no injected dependencies. Its visibility callbacks
 * only log through VisibleModule.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lebs.android.R;
import com.dorravex.model.config.ModuleConfig;

import app.ui.module.VisibleModule;

public final class PlaceholderView extends FrameLayout implements VisibleModule {
  // Bits 4 and 8 of defaultsMask replace the style arguments with 0.
  public PlaceholderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
    super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
    View.inflate(getContext(), R.layout.view_v_placeholder, this);
  }

  /**
   * Calling setup again simply replaces the text.
   */
  @Override
  public void setup(@NonNull ModuleConfig moduleConfig) {
    ((TextView) findViewById(R.id.placeholderText)).setText(moduleConfig.moduleType);
  }

  @Override
  public void onVisible() {
    VisibleModule.Companion.logVisible(this);
  }

  @Override
  public void onHidden() {
    VisibleModule.Companion.logHidden(this);
  }
}
