/*
 * Robolectric tests of the start-up kit framework and the library version registry. A Kit subclass
 * records itself in a shared list whenever its a method runs. The start helper hands kits to
 * d.a.a.a.f.a, then shuts down e and awaits its termination before any assertion reads the kits.
 * The version tests build a container whose c method answers with a fixed library set, then check
 * the joined string, the shared registry and LibraryVersion equality.
 */
package com.miderel.catholicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.versioning.Library;
import app.versioning.LibraryRegistry;
import app.versioning.LibraryVersion;
import app.versioning.LibraryVersionRegistrar;
import app.versioning.VersionInfoComponent;

@RunWith(RobolectricTestRunner.class)
public class KitTest {

    public static class Kit extends d.a.a.a.m<String> {
        /**
         * Static and shared by every Kit, DependentKit included, so any test that checks order
         * must clear it first. The copy-on-write list lets adds from other threads show up in the
         * test.
         */
        static final List<Kit> ran = new CopyOnWriteArrayList<>();
        /**
         * Volatile so the test thread sees a write made by a() on another thread.
         */
        public volatile boolean worked;

        @Override
        public String b() {
            return "Kit";
        }

        @Override
        public String a() {
            worked = true;
            ran.add(this);
            return "done";
        }

        @Override
        public String d() {
            return "1";
        }
    }

    @d.a.a.a.a.c.i(Kit.class)
    public static class DependentKit extends Kit {
    }

    @Test
    public void appStartRunsTheCrashReportingKit() throws InterruptedException {
        Robolectric.setupActivity(MainActivity.class);
        // Polls every 50 ms, up to 100 times (five seconds), until anything is logged under the
        // KitInitialization tag.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("KitInitialization").isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The first message under that tag must come from CrashReporting.doInBackground.
        assertTrue(ShadowLog.getLogsForTag("KitInitialization").get(0).msg.startsWith("CrashReporting.doInBackground"));
    }

    private static Kit start(Kit... kits) throws InterruptedException {
        d.a.a.a.f fabric = d.a.a.a.f.a(RuntimeEnvironment.getApplication(), kits);
        fabric.e.shutdown();
        // awaitTermination must return true within five seconds, otherwise the test fails before
        // reading any kit.
        assertTrue(fabric.e.awaitTermination(5, TimeUnit.SECONDS));
        return kits[0];
    }

    @Test
    public void kitGetsItsContextAndRunsUnlessCancelled() throws InterruptedException {
        Kit kit = start(new Kit());
        assertTrue(kit.worked);
        // The kit's c_4 must carry the application's package name.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), kit.c_4.getPackageName());

        Kit cancelled = new Kit();
        // Calling cancel on b before start is expected to keep a() from running.
        cancelled.b.cancel();
        assertFalse(start(cancelled).worked);
    }

    @Test
    public void kitsStartAfterTheKitsTheyDependOn() throws InterruptedException {
        Kit plain = new Kit(), dependent = new DependentKit();
        Kit.ran.clear();
        // dependent is passed first, yet ran must show plain's a() running before dependent's.
        start(dependent, plain);
        assertEquals(Arrays.asList(plain, dependent), Kit.ran);
    }

    @Test
    public void versionInfoJoinsTheLibraries() {
        // A LinkedHashSet keeps insertion order, so the joined result is fixed: name/version pairs
        // a/1 then b/2, separated by a space.
        Set<Library> libraries = new LinkedHashSet<>(Arrays.asList(new LibraryVersion("a", "1"), new LibraryVersion("b", "2")));
        c.e.c.c.a_2 container = new c.e.c.c.a_2() {
            @SuppressWarnings("unchecked")
            public <T> Set<T> c(Class<T> type) {
                return (Set<T>) libraries;
            }
        };
        VersionInfoComponent info = (VersionInfoComponent) LibraryVersionRegistrar.INSTANCE.a(container);
        assertEquals("a/1 b/2", info.libraries);
        // The component must hold the LibraryRegistry singleton, whose library set then rejects
        // additions.
        assertSame(LibraryRegistry.getInstance(), info.registry);
        assertThrows(UnsupportedOperationException.class, () -> LibraryRegistry.getInstance().getLibraries().add(new LibraryVersion("c", "3")));
    }

    @Test
    public void sameLibraryVersionCountsOnce() {
        LibraryVersion one = new LibraryVersion("a", "1"), same = new LibraryVersion("a", "1");
        // Equal name and version give equal objects and hash codes, so a HashSet holds one of
        // them; a different version is not equal.
        assertEquals(one, same);
        assertEquals(one.hashCode(), same.hashCode());
        assertFalse(one.equals(new LibraryVersion("a", "2")));
        assertEquals(1, new HashSet<>(Arrays.asList(one, same)).size());
    }
}
