/*
 * Robolectric tests for the chapter reading activity and the custom font views. The reading test
 * stores the book and chapter preferences through a launched MainActivity, then starts
 * ContentActivity on its own. It checks the text shown and that the floating button toggles
 * between two drawables.
 */
package com.miderel.catholicbible;

import static com.miderel.catholicbible.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.Preferences;
import com.miderel.catholicbible.customfonts.MyTextView_Roboto_Black;
import com.miderel.catholicbible.customfonts.MyTextView_Roboto_Regular;
import com.miderel.catholicbible.customfonts.RiseofKingdom;
import com.miderel.catholicbible.customfonts.TextViewSFProDisplayBold;
import com.miderel.catholicbible.customfonts.TextViewSFProDisplayMedium;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Reads which drawable resource the image was created from, so icons compare as resource ids
     * rather than pixels.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pagerShowsTheStoredChapterAndSwitchesTheIcon() {
        MainActivity main = launch();
        // 595 - 523 = 72, the last index of S.BOOKS (Revelation); chapter 22 ends with the verse
        // checked below.
        Preferences.instance.setString(main, "Book", "595");
        Preferences.instance.setString(main, "Chapter", "22");
        Activity activity = Robolectric.setupActivity(ContentActivity.class);
        String last = "The grace of the Lord Jesus Christ be with all the saints. Amen.";
        assertEquals(last, text(activity.getWindow().getDecorView(), R.id.content));
        // The title view shows the chapter number, a newline, then Bible: and the verse text.
        assertEquals("22\nBible: " + last, text(activity.getWindow().getDecorView(), R.id.title));
        ImageView fab = activity.findViewById(R.id.fab);
        // The button starts as unlove, and one click must switch it to love.
        assertEquals(R.drawable.unlove, icon(fab));
        fab.performClick();
        assertEquals(R.drawable.love, icon(fab));
    }

    @Test
    public void customFontViewsLoadTheirFonts() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TextView[] views = {new MyTextView_Roboto_Black(activity), new MyTextView_Roboto_Regular(activity),
                new RiseofKingdom(activity), new TextViewSFProDisplayBold(activity), new TextViewSFProDisplayMedium(activity)};
        // Each view must end up with a typeface other than the default, which holds only if its
        // constructor set its own.
        for (TextView view : views) {
            assertNotEquals(Typeface.DEFAULT, view.getTypeface());
        }
    }
}
