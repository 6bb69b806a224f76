/*
 * A text view that loads the Roboto Regular font from the fonts folder of the app assets and
 * applies it at the end of every constructor, so the font is set before the view is first drawn.
 */
package com.miderel.catholicbible.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView_Roboto_Regular extends AppCompatTextView {

    public MyTextView_Roboto_Regular(Context context) {
        super(context ,null, android.R.attr.textViewStyle);
        applyTypeface();
    }
    public MyTextView_Roboto_Regular(Context context, AttributeSet attrs) {
        super(context,attrs, android.R.attr.textViewStyle);
        applyTypeface();
    }
    public MyTextView_Roboto_Regular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }
    public final void applyTypeface() {
        // The asset is read only at runtime; in the layout editor preview the view keeps its
        // default typeface.
        if (!isInEditMode()) {
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
            setTypeface(myTypeface);
        }
    }
}
