// Stand-in for ConstraintLayout's layout styleable: sorted attribute ids, android:visibility at 6, android:elevation at 22.
package auth;

import android.R.attr;

public final class VisibilityStyleable {
    public static final int[] styleableAttrs = {attr.textSize, attr.textColor, attr.gravity, attr.orientation, attr.id, attr.padding,
            attr.visibility, attr.layout_width, attr.layout_height, attr.layout_margin, attr.maxWidth, attr.maxHeight, attr.minWidth,
            attr.minHeight, attr.text, attr.textAlignment, attr.paddingStart, attr.paddingEnd, attr.layout_marginStart,
            attr.layout_marginEnd, attr.translationZ, attr.transitionName, attr.elevation};
}
