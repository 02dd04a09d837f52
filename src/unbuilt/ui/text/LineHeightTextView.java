/*
 * Text view that, when a text appearance is applied and a theme boolean (default true) is on, sets
 * the line height from that appearance.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.ui.compose.ComposeHelpers;

import material.TextStyleables;

import widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
    // Returns the first non-negative dimension among the given attributes, resolving theme references.
    public static int getFirstDimensionPixelSize(Context context, TypedArray typedArray, int... attributes) {
        // -1 means not found, and the loop stops at the first value of 0 or more. With indices {1,
        // 2}, for example, a 24px value at index 1 ends the loop and index 2 is never read.
        int result = -1;
        for (int index = 0; index < attributes.length && result < 0; index++) {
            int attribute = attributes[index];
            TypedValue typedValue = new TypedValue();
            // A value that refers to a theme attribute is resolved through the theme instead of
            // being read directly.
            if (typedArray.getValue(attribute, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray themeValue = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                result = themeValue.getDimensionPixelSize(0, -1);
                themeValue.recycle();
            } else {
                result = typedArray.getDimensionPixelSize(attribute, -1);
            }
        }
        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (ComposeHelpers.getBooleanFromTheme(context, 2130969683, true)) {
            TypedArray appearance = context.getTheme().obtainStyledAttributes(resId, TextStyleables.LINE_HEIGHT_ATTRS);
            // Resolves theme references with the view's own context, not with the context
            // argument.
            int firstDimensionPixelSize = getFirstDimensionPixelSize(getContext(), appearance, 1, 2);
            appearance.recycle();
            // A negative result means neither attribute gave a size, so the current line height is
            // kept.
            if (firstDimensionPixelSize >= 0) {
                setLineHeight(firstDimensionPixelSize);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
