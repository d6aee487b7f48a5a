package app.ui.module.scroll;

import kotlin.NoWhenBranchMatchedException;

import app.product.config.style.HorizontalAlignment;

public final class AlignmentMapper {
    // Returns the matching View text alignment: text start, center or text end
    public static final int mapAlignment(HorizontalAlignment horizontalAlignment) {
        switch (horizontalAlignment) {
            case left:
                return 2;
            case center:
                return 4;
            case right:
                return 3;
            default:
                // Reached only by a constant beyond these three; a null argument throws
                // NullPointerException at the switch instead.
                throw new NoWhenBranchMatchedException();
        }
    }
}
