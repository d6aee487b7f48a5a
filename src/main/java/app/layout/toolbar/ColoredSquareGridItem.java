/*
 * Value holder for one colored square: an optional color string, a required title, an optional
 * click listener and an optional image. It has value equality over all four fields.
 */
package app.layout.toolbar;

import android.view.View;

public final class ColoredSquareGridItem {
    public final String backgroundColor;
    public final String title;
    public final View.OnClickListener onClickListener;
    public final String backgroundImage;

    public ColoredSquareGridItem(String backgroundColorString, String title, View.OnClickListener onClickListener, String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");

        this.backgroundColor = backgroundColorString;
        this.title = title;
        this.onClickListener = onClickListener;
        this.backgroundImage = s;
    }

    /**
     * With bit 4 of the mask set, the listener becomes null; with bit 8 set, backgroundImage
     * does.
     */
    public ColoredSquareGridItem(String str, String str2, View.OnClickListener onClickListener, String str3, int i) {
        // The mask 12 nulls both the listener and the image. The mask 4 alone keeps the image and
        // drops the listener.
        this(str, str2, (i & 4) != 0 ? null : onClickListener, (i & 8) != 0 ? null : str3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColoredSquareGridItem)) {
            return false;
        }
        ColoredSquareGridItem coloredSquareGridItem = (ColoredSquareGridItem) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.backgroundColor, coloredSquareGridItem.backgroundColor)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, coloredSquareGridItem.title)) {
            return false;
        }
        // Listeners are compared with their own equals. Unless a listener class overrides it, two
        // items match only when they share the same listener object.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.onClickListener, coloredSquareGridItem.onClickListener)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.backgroundImage, coloredSquareGridItem.backgroundImage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.backgroundColor;
        int i = 0;
        // Each field is folded in with the multiplier 31, and a null field adds 0. The title is
        // required and is hashed directly.
        int a2 = (((str == null ? 0 : str.hashCode()) * 31) + this.title.hashCode()) * 31;
        View.OnClickListener onClickListener = this.onClickListener;
        int hashCode = (a2 + (onClickListener == null ? 0 : onClickListener.hashCode())) * 31;
        String str2 = this.backgroundImage;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ColoredSquareGridItem(backgroundColor=");
        builder.append((Object) this.backgroundColor);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", onClickListener=");
        builder.append(this.onClickListener);
        builder.append(", backgroundImage=");
        builder.append((Object) this.backgroundImage);
        builder.append(')');
        return builder.toString();
    }
}
