/*
 * Robolectric tests for verse marking, verse sharing, bookmark lists, search and the random verse
 * dialog. Most tests open the reader through the book, chapter and verse pickers, then long-press
 * a verse row to get its action sheet. Row colours are checked through color. Reader rows are
 * zero-based, so row 2 is verse 3.
 */
package com.miderel.catholicbible;

import static com.miderel.catholicbible.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bible.BookmarksFragment;
import app.util.FragmentNav;

@RunWith(RobolectricTestRunner.class)
public class MarksTest {

    /** Opens the reader at Genesis 1 and long-presses verse 3. */
    private static Dialog longPressGenesis1Verse3(MainActivity activity) {
        tapRow(activity, 0);
        tap(activity, "1");
        tap(activity, "1");
        return longPressVerse3(activity);
    }

    private static Dialog longPressVerse3(MainActivity activity) {
        row(activity, 2).findViewById(R.id.content).performLongClick();
        return ShadowDialog.getLatestDialog();
    }

    private static int color(View view) {
        // A missing background reads as 0; any background other than a ColorDrawable would fail
        // the cast.
        return view.getBackground() == null ? 0 : ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void markAVerseThenClearIt() {
        MainActivity activity = launch();
        Dialog sheet = longPressGenesis1Verse3(activity);
        assertEquals("Genesis 1 vs 3", text(sheet.getWindow().getDecorView(), R.id.title));
        idle(1);
        // After idling, the color0 option's label must fit on one line.
        assertEquals(1, ((TextView) sheet.findViewById(R.id.color0)).getLineCount());
        sheet.findViewById(R.id.color2).performClick();
        // Picking color2 closes the sheet and paints only verse 3 with colorLighttwo; verse 4's
        // row keeps no background.
        assertFalse(sheet.isShowing());
        assertEquals(activity.getColor(R.color.colorLighttwo), color(row(activity, 2).findViewById(R.id.content)));
        assertEquals(0, color(row(activity, 3).findViewById(R.id.content)));

        sheet = longPressVerse3(activity);
        sheet.findViewById(R.id.color0).performClick();
        // color0 clears the mark, leaving the row with no background.
        assertEquals(0, color(row(activity, 2).findViewById(R.id.content)));
    }

    @Test
    public void markTheRowAfterAnOmittedVerse() {
        MainActivity activity = launch();
        activity.findViewById(R.id.newT).performClick();
        // In the New Testament list, row 2 is Luke; the taps then open chapter 17 and verse 37.
        tapRow(activity, 2);
        tap(activity, "17");
        tap(activity, "37");
        // Row 35, verse 36, exists with empty text, so rows stay aligned with verse positions and
        // row 36 is still verse 37.
        assertEquals("", text(row(activity, 35), R.id.content));
        row(activity, 36).findViewById(R.id.content).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Luke 17 vs 37", text(sheet.getWindow().getDecorView(), R.id.title));
        sheet.findViewById(R.id.color1).performClick();
        assertEquals(activity.getColor(R.color.colorLightone), color(row(activity, 36).findViewById(R.id.content)));
        // 571 - 523 = 48, Luke's index in S.BOOKS. getHighlight returns the bookmark column, which
        // color1 set to 1.
        assertEquals("1", MainActivity.database.queryTexts("chapter_id = ? and chapter_num = ? and position = ?",
                new String[]{"571", "17", "37"}, null).get(0).getHighlight());
    }

    @Test
    public void shareAVerse() {
        MainActivity activity = launch();
        Dialog sheet = longPressGenesis1Verse3(activity);
        sheet.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the verse label, a newline, then the verse text; sharing also closes
        // the sheet.
        assertEquals("Genesis 1 vs 3\nGod said, “Let there be light,” and there was light.", share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void bookmarkListShowsMarkedVersesAndOpensThem() {
        MainActivity activity = launch();
        // Marks John 3:16 with colour 1 straight in the database (572 - 523 = 49, John), so the
        // Bookmark 1 list must hold exactly this entry.
        MainActivity.database.setBookmark("572", "3", "16", 1);
        tapDrawer(activity, "Bookmark 1");
        View hit = row(activity, 0);
        assertEquals("John 3 vs 16", text(hit, R.id.verse));
        assertEquals(activity.getColor(R.color.colorLightone), color(hit.findViewById(R.id.content)));
        assertEquals(1, list(activity).getAdapter().getCount());
        hit.performClick();
        assertEquals("John 3", text(activity.getWindow().getDecorView(), R.id.center));
        // Opening the hit shows John 3 scrolled so the first visible row is 15, the zero-based row
        // of verse 16.
        assertEquals(15, list(activity).getFirstVisiblePosition());
    }

    @Test
    public void emptyBookmarkListSaysSoInItsColour() {
        MainActivity activity = launch();
        tapDrawer(activity, "Bookmark 3");
        TextView empty = activity.findViewById(R.id.emptyText);
        assertTrue(empty.isShown());
        assertEquals("There is no available Bookmarked content", empty.getText().toString());
        // With nothing marked in colour 3, the empty message sits on colorLightthree.
        assertEquals(activity.getColor(R.color.colorLightthree), color(empty));

        // A BookmarksFragment made with the plain constructor shows the same message but no
        // background colour.
        FragmentNav.replace(R.id.landingScreenContainer, new BookmarksFragment(), activity, null, FragmentNav.Transition.FADE_IN);
        empty = activity.findViewById(R.id.emptyText);
        assertEquals("There is no available Bookmarked content", empty.getText().toString());
        assertEquals(0, color(empty));
    }

    /** Opens the toolbar's search, types the word and submits it. */
    private static void search(MainActivity activity, String word) {
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        // The search view's first child is taken as its text field; the IME search action then
        // submits the typed word.
        EditText field = (EditText) ((android.view.ViewGroup) MainActivity.searchView).getChildAt(0);
        assertTrue(field.isShown());
        field.setText(word);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchListsWholeWordHitsAndOpensOne() {
        MainActivity activity = launch();
        search(activity, "lamp");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idle(1);
        // A progress dialog shows while the search is pending and is gone after idle(1).
        assertFalse(progress.isShowing());
        ListView list = list(activity);
        int hits = list.getAdapter().getCount();
        assertTrue(hits > 10);
        // More than ten hits are expected, and the toast reports the exact adapter count.
        assertEquals(hits + " results found", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < list.getChildCount(); i++) {
            // The word boundaries reject rows where lamp appears only inside a longer word such as
            // lampstand.
            assertTrue(text(list.getChildAt(i), R.id.content).matches(".*\\blamp\\b.*"));
        }
        String place = text(row(activity, 0), R.id.verse);
        row(activity, 0).performClick();
        // The label's part before " vs " names the chapter, so John 3 vs 16 would give John 3,
        // which must be the reader's title after the tap.
        assertEquals(place.substring(0, place.indexOf(" vs ")), text(activity.getWindow().getDecorView(), R.id.center));
    }

    @Test
    public void searchWithoutHitsShowsTheEmptyMessage() {
        MainActivity activity = launch();
        search(activity, "lampstandish");
        idle(1);
        // A word with no whole-word hit leaves the list empty, shows the empty text and raises no
        // toast.
        assertEquals(0, list(activity).getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.emptyText).isShown());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheSearchBeforeItRunsShowsNoHits() {
        MainActivity activity = launch();
        search(activity, "lamp");
        ShadowDialog.getLatestDialog().onBackPressed();
        // Dismissing the progress dialog and backing out before idling must leave no result toast
        // and bring back the book list, led by Genesis.
        activity.onBackPressed();
        idle(1);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Genesis", text(row(activity, 0), R.id.title));
    }

    @Test
    public void randomVerseFromTheFloatingButton() {
        MainActivity activity = launch();
        activity.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView verse = dialog.findViewById(R.id.Text);
        String first = verse.getText().toString();
        // The label is an optional 1 to 3 prefix, a book name, the chapter, vs and the verse
        // number, then a newline and the text.
        assertTrue(first.matches("[1-3]? ?[A-Z][A-Za-z ]+ \\d+ vs \\d+\n.*"));
        String next = first;
        // A random pick can repeat, so up to five clicks are tried before a different verse is
        // required.
        for (int i = 0; i < 5 && next.equals(first); i++) {
            verse.performClick();
            next = verse.getText().toString();
        }
        assertFalse(first.equals(next));
    }
}
