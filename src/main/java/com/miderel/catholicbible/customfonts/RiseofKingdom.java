/*
 * A text view that applies the fonts/suf.otf asset as its typeface from each of its three
 * constructors.
 */
package com.miderel.catholicbible.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RiseofKingdom extends AppCompatTextView {

    public RiseofKingdom(Context context) {
        // The platform textViewStyle attribute is the default style, as in a plain text view.
        super(context ,null, android.R.attr.textViewStyle);
        applyTypeface();
    }
    public RiseofKingdom(Context context, AttributeSet attrs) {
        super(context,attrs, android.R.attr.textViewStyle);
        applyTypeface();
    }
    public RiseofKingdom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }
    public final void applyTypeface() {
        // The font is skipped in editor previews, where the view renders with the default
        // typeface.
        if (!isInEditMode()) {
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/suf.otf");
            setTypeface(myTypeface);
        }
    }
}
