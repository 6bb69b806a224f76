/*
 * A text view that swaps in the SF Pro Display Medium asset font after any of its three
 * constructors runs.
 */
package com.miderel.catholicbible.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSFProDisplayMedium extends AppCompatTextView {

    public TextViewSFProDisplayMedium(Context context) {
        // The platform textViewStyle default style attribute keeps the usual text view look.
        super(context ,null, android.R.attr.textViewStyle);
        applyTypeface();
    }
    public TextViewSFProDisplayMedium(Context context, AttributeSet attrs) {
        super(context,attrs, android.R.attr.textViewStyle);
        applyTypeface();
    }
    public TextViewSFProDisplayMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }
    public final void applyTypeface() {
        // The font is loaded only on a device; the layout editor preview keeps the default
        // typeface.
        if (!isInEditMode()) {
            // A wrong asset path makes createFromAsset throw, which breaks inflation of any layout
            // using this view.
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SF-Pro-Display-Medium.otf");
            setTypeface(myTypeface);
        }
    }
}
