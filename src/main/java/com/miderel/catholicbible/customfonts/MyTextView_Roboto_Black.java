/*
 * A text view that sets its typeface to the Roboto Black font from the app's assets at the end of
 * each of its three constructors. Layouts that use it get the font with no extra code.
 */
package com.miderel.catholicbible.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView_Roboto_Black extends AppCompatTextView {
    public MyTextView_Roboto_Black(Context context) {
        // Passing the platform textViewStyle attribute keeps default text view styling when no
        // style is given.
        super(context ,null, android.R.attr.textViewStyle);
        applyTypeface();
    }
    public MyTextView_Roboto_Black(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        applyTypeface();
    }
    public MyTextView_Roboto_Black(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }
    public final void applyTypeface() {
        // Layout editor previews keep the default typeface.
        if (!isInEditMode()) {
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Black.ttf");
            setTypeface(myTypeface);
        }
    }
}
