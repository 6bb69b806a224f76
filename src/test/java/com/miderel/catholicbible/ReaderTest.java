/*
 * Drives MainActivity as a user would, through the Screens helpers. launch waits out the start-up
 * delay; the tests then tap rows of the book list, tap chapter and verse numbers in the picker
 * headed by R.id.Book, and step through chapters with the left, center and right labels. Some
 * tests write Preferences after a first launch and then start a second activity to see what a
 * later launch does with them. Positions passed to row and tapRow are zero-based adapter
 * positions, so verse n of a chapter sits at position n - 1.
 */
package com.miderel.catholicbible;

import static com.miderel.catholicbible.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.drawerlayout.widget.DrawerLayout;

import app.util.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Test
    public void laterLaunchClearsTheSearchAndGoesHome() {
        // The first launch has to happen so that the stored values exist for the second launch to
        // find.
        MainActivity first = launch();
        Preferences.instance.setString(first, "SearchString", "light");
        Preferences.instance.setString(first, "Book", "545");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A later launch is expected to reset SearchString to "" and Book to "523", whatever was
        // stored, and to show the home list.
        assertEquals("", Preferences.instance.getString2(activity, "SearchString", null));
        assertEquals("523", Preferences.instance.getString2(activity, "Book", null));
        assertEquals("Genesis", text(row(activity, 0), R.id.title));
    }

    @Test
    public void laterLaunchWithoutStartAsHomeOpensTheStoredPlace() {
        MainActivity first = launch();
        // With StartAsHome off, the stored Book, Chapter and Verse are expected to open the reader
        // directly.
        Preferences.instance.setBoolean(first, "StartAsHome", false);
        Preferences.instance.setString(first, "Book", "572");
        Preferences.instance.setString(first, "Chapter", "3");
        Preferences.instance.setString(first, "Verse", "16");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("John 3", text(activity.getWindow().getDecorView(), R.id.center));
        // Verse 16 is at zero-based position 15, which is expected at the top of the list.
        assertEquals(15, list(activity).getFirstVisiblePosition());
    }

    @Test
    public void testamentButtonsSwapTheBooks() {
        MainActivity activity = launch();
        Button oldT = activity.findViewById(R.id.oldT), newT = activity.findViewById(R.id.newT);
        newT.performClick();
        // 27 books are expected for the New Testament and 46 for the Old, which together make the
        // 73 that RulesTest reads from the database.
        assertEquals(27, list(activity).getAdapter().getCount());
        assertEquals("Matthew", text(row(activity, 0), R.id.title));
        // The chosen testament's button is expected to take button_background_block and the other
        // button button_background_block2.
        assertEquals(R.drawable.button_background_block, shadowBackground(newT));
        assertEquals(R.drawable.button_background_block2, shadowBackground(oldT));
        oldT.performClick();
        assertEquals(46, list(activity).getAdapter().getCount());
        assertEquals(R.drawable.button_background_block, shadowBackground(oldT));
    }

    private static int shadowBackground(View view) {
        // The drawable's shadow remembers which resource it was loaded from, so the background can
        // be compared with an R.drawable id.
        return org.robolectric.Shadows.shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void pickBookChapterAndVerseToRead() {
        MainActivity activity = launch();
        // Position 22 is the twenty-third book on the home list, expected to be Psalms. The picker
        // then asks for a chapter and offers one option per chapter, 150 in all.
        tapRow(activity, 22);
        View root = activity.getWindow().getDecorView();
        assertEquals("Psalms Chapter ?", text(root, R.id.Book));
        assertEquals(150, ((ViewGroup) activity.findViewById(R.id.options)).getChildCount());
        // tap clicks the first view in the window whose text is exactly "119", so it relies on no
        // other shown view having that text.
        tap(activity, "119");
        assertEquals("Psalms Chapter 119 Verse ?", text(root, R.id.Book));
        assertEquals(176, ((ViewGroup) activity.findViewById(R.id.options)).getChildCount());
        tap(activity, "105");
        assertEquals("Psalms 119", text(root, R.id.center));
        // Verse 105 is at zero-based position 104, which is expected to be scrolled to the top.
        assertEquals(104, list(activity).getFirstVisiblePosition());
        View verse = row(activity, 104);
        assertEquals("105", text(verse, R.id.verse));
        assertTrue(text(verse, R.id.content).startsWith("Your word is a lamp to my feet"));
    }

    @Test
    public void readerMovesBetweenChapters() {
        MainActivity activity = launch();
        tapRow(activity, 0);
        // Both taps find a view with the text "1". The first picks chapter 1 from the chapter
        // options, and the second picks verse 1 from the verse options that replace them.
        tap(activity, "1");
        tap(activity, "1");
        View root = activity.getWindow().getDecorView();
        assertEquals("Genesis 1", activity.getTitle().toString());
        // On the first chapter the left label is hidden, while the right label names the next
        // chapter.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.left).getVisibility());
        assertEquals("Genesis 2", text(root, R.id.right));
        root.findViewById(R.id.right).performClick();
        assertEquals("Genesis 2", text(root, R.id.center));
        assertEquals("Genesis 1", text(root, R.id.left));
        assertEquals(View.VISIBLE, root.findViewById(R.id.left).getVisibility());
        root.findViewById(R.id.left).performClick();
        assertEquals("Genesis 1", text(root, R.id.center));
        TextView first = row(activity, 0).findViewById(R.id.content);
        assertEquals("In the beginning, God created the heavens and the earth.", first.getText().toString());
        // 18 is the size expected before any zoom; the zoom test steps up and down from this
        // value.
        assertEquals(18f, first.getTextSize(), 0.01);
        // Tapping the center label leads back to the chapter picker for the current book.
        root.findViewById(R.id.center).performClick();
        assertEquals("Genesis Chapter ?", text(root, R.id.Book));
    }

    @Test
    public void lastChapterHidesNext() {
        MainActivity activity = launch();
        // Position 45 is the last of the 46 Old Testament books. Chapter 4 is expected to be its
        // last, so the right label hides.
        tapRow(activity, 45);
        tap(activity, "4");
        tap(activity, "6");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.right).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.left).getVisibility());
    }

    @Test
    public void randomChapterFromTheDrawer() {
        MainActivity activity = launch();
        tapDrawer(activity, "Random Chapter");
        String book = Preferences.instance.getString2(activity, "Book", null);
        int chapter = Integer.parseInt(Preferences.instance.getString2(activity, "Chapter", null));
        // The random pick is not known in advance, so the expected title is derived from the Book
        // and Chapter it stored.
        String title = b.u.S.e(book) + " " + chapter;
        assertEquals(title, text(activity.getWindow().getDecorView(), R.id.center));
        assertEquals(title, activity.getTitle().toString());
        assertTrue(list(activity).getAdapter().getCount() > 0);
        // Picking a drawer entry is expected to close the drawer as well.
        assertTrue(!((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        activity.findViewById(R.id.center).performClick();
        assertEquals(b.u.S.e(book) + " Chapter ?", text(activity.getWindow().getDecorView(), R.id.Book));
    }

    @Test
    public void zoomChangesTheTextSize() {
        MainActivity activity = launch();
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.zoomIn);
        // Each zoomIn lowers the stored TextSize by 2 and each zoomOut raises it by 2: 18 becomes
        // 16, then 20 after two zoomOuts.
        assertEquals(16, Preferences.instance.getInt2(activity, "TextSize", 0));
        assertEquals(16f, ((TextView) row(activity, 0).findViewById(R.id.content)).getTextSize(), 0.01);
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.zoomOut);
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.zoomOut);
        assertEquals(20, Preferences.instance.getInt2(activity, "TextSize", 0));
        // Starting from 20, nine zoomIn clicks reach 2 and the last three change nothing, so 2 is
        // expected to be the floor.
        for (int i = 0; i < 12; i++) {
            org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.zoomIn);
        }
        assertEquals(2, Preferences.instance.getInt2(activity, "TextSize", 0));
    }

    @Test
    public void backClosesTheDrawerThenGoesHomeThenEnds() {
        MainActivity activity = launch();
        tapRow(activity, 0);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        // The search view, the drawer and the picker are now all open. Each back press is expected
        // to close one of them, in that order, before the exit is armed.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        activity.onBackPressed();
        assertTrue(!MainActivity.searchView.isShown() && drawer.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        assertTrue(!drawer.isDrawerOpen(Gravity.START));
        assertNotNull(activity.findViewById(R.id.Book));
        activity.onBackPressed();
        assertNull(activity.findViewById(R.id.Book));
        assertEquals("Genesis", text(row(activity, 0), R.id.title));
        // exitPending is expected to be set by the third press and to be cleared again once the
        // two seconds idled below have passed.
        assertTrue(activity.exitPending);
        idle(2);
        assertTrue(!activity.exitPending);
    }

    @Test
    public void apiClickedOpensTheStorePage() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ApiClicked", "goToUpdate");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // The extra is expected to start an activity whose data is the store page for the app's
        // package.
        assertEquals("market://details?id=com.miderel.catholicbible", started.getDataString());
    }
}
