/*
 * Checks the data layer against the Bible database. Before each test, checkDatabase prepares the
 * database file and a fresh BibleRepository is built on it. The tests compare book titles with S.e
 * and check that search follows the OldCheck, NewCheck and BibleTopicPosition preferences. They
 * also check that queries on a newly made database return empty lists and that random picks span
 * their whole range.
 */
package com.miderel.catholicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.bible.BibleDatabaseHelper;
import app.bible.BibleRepository;
import app.bible.Book;
import app.bible.ChapterDao;
import app.bible.Verse;
import app.util.Preferences;
import b.u.S;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BibleRepository repository;

    @Before
    public void copyTheDatabase() throws IOException {
        new BibleDatabaseHelper(app).checkDatabase();
        repository = new BibleRepository(app);
    }

    @Test
    public void bookNamesMatchTheDatabase() {
        // 73 books are expected, and each title must equal S.e applied to that book's book field.
        List<Book> books = new ChapterDao(app).listChapters(null, null, "_id");
        assertEquals(73, books.size());
        for (Book book : books) {
            assertEquals(book.title, S.e(book.book));
        }
        assertEquals(1, (int) new ChapterDao(app).getChapterNumber("1"));
    }

    private Set<String> booksFound(String word) {
        Set<String> ids = new HashSet<>();
        // The LIKE pattern needs a space on each side of the word. A word at the start or end of a
        // verse, or one touching punctuation, is therefore not matched.
        for (Verse verse : repository.getTopicTexts("text like ?", new String[]{"% " + word + " %"}, null)) {
            ids.add(verse.book);
        }
        return ids;
    }

    @Test
    public void searchFollowsTheTestamentAndBookSettings() {
        Set<String> both = booksFound("lamp");
        assertTrue(both.contains("545") && both.contains("595"));
        Preferences.instance.setBoolean(app, "OldCheck", false);
        // With OldCheck off, every hit is expected to have an id above 568; with NewCheck off,
        // every hit is expected at or below it.
        for (String id : booksFound("lamp")) {
            assertTrue(Integer.parseInt(id) > 568);
        }
        // Preferences persist through this test, so OldCheck is restored first to leave only
        // NewCheck off for the next check.
        Preferences.instance.setBoolean(app, "OldCheck", true);
        Preferences.instance.setBoolean(app, "NewCheck", false);
        for (String id : booksFound("lamp")) {
            assertTrue(Integer.parseInt(id) <= 568);
        }
        // Topic position 23 is expected to narrow the search to book 545 alone.
        Preferences.instance.setInt(app, "BibleTopicPosition", 23);
        assertEquals(java.util.Collections.singleton("545"), booksFound("lamp"));
    }

    @Test
    public void aDatabaseMadeByTheHelpersHasTheColumnsTheQueriesRead() {
        // The database is deleted before each query, so each helper has to create a new one. The
        // queries are expected to give empty lists rather than fail.
        app.deleteDatabase("Bible.db");
        assertTrue(repository.queryTexts("chapter_id = ?", new String[]{"523"}, null).isEmpty());
        app.deleteDatabase("Bible.db");
        assertTrue(new ChapterDao(app).listChapters(null, null, null).isEmpty());
    }

    @Test
    public void randomPicksCoverBothEnds() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            // Over 200 draws, any one value of 1 to 3 is missed only with chance (2/3)^200. A
            // missing 1 or 3 therefore shows that an end of the range is excluded.
            seen.add(repository.randomInt(1, 3));
        }
        assertEquals(Set.of(1, 2, 3), seen);
        List<Verse> chapter = repository.getRandomVerses();
        assertFalse(chapter.isEmpty());
        // All verses are expected to come from one chapter; only the first and last verses are
        // compared.
        assertEquals(chapter.get(0).chapter, chapter.get(chapter.size() - 1).chapter);
    }
}
