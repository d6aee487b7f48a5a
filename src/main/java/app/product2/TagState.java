/*
 * Immutable tag made of label text and an optional LabelTheme, compared and hashed on both fields.
 */
package app.product2;

import com.dorravex.model.config.theme.brands.LabelTheme;

import kotlin.jvm.internal.Intrinsics;

public final class TagState {
    public final String label;
    public final LabelTheme theme;

    /**
     * The label must be non-null. The theme may be null, and a null theme then adds 0 to the hash.
     */
    public TagState(String label, LabelTheme theme) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.theme = theme;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagState)) {
            return false;
        }
        TagState tagState = (TagState) obj;
        return Intrinsics.areEqual(this.label, tagState.label) && Intrinsics.areEqual(this.theme, tagState.theme);
    }

    public int hashCode() {
        int i = 0;
        String str = this.label;
        // The hash is the label's hash times 31 plus the theme's hash. For example, a label hash
        // of 5 with no theme gives 155.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        LabelTheme labelTheme = this.theme;
        if (labelTheme != null) {
            i = labelTheme.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TagState(label=");
        builder.append(this.label);
        builder.append(", theme=");
        builder.append(this.theme);
        builder.append(")");
        return builder.toString();
    }
}
