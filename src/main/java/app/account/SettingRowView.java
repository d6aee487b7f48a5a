/*
 * Settings list row that inflates its own layout into this frame and exposes setters for its label
 * and its click handler.
 */
package app.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lebs.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingRowView extends FrameLayout {
  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    // Clicks are routed to the inner row view, not to this frame.
    findViewById(R.id.settingsRowView).setOnClickListener(listener);
  }

  public final void setText(String text) {
    Intrinsics.checkNotNullParameter(text, "text");
    ((TextView) findViewById(R.id.settingsRowTextView)).setText(text);
  }

  public SettingRowView(Context context) {
    this(context, null, 0, 0, 12);
  }

  public SettingRowView(Context context, AttributeSet attributeSet, int i, int i2, int i3) {
    // Mask bit 4 zeroes the style attribute and bit 8 the style resource; the one-argument
    // constructor passes 12, so both become 0.
    super(
        context,
        null,
        (i3 & 4) != 0 ? 0 : i,
        (i3 & 8) != 0 ? 0 : i2);
    inflate(getContext(), R.layout.view_setting_row, this);
  }
}
