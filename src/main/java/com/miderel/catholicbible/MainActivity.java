/*
 * Main screen: a fullscreen portrait activity with a toolbar, navigation drawer, search view,
 * floating button and a landingScreenContainer whose fragment is swapped through FragmentNav.
 * onCreate runs the database check, stores a ChapterDao and BibleRepository in static fields that
 * fragments read, then uses stored preferences to choose between the one-time setup dialog, the
 * home topic list and the chapter reader. Drawer items, menu items and search submits either
 * replace the container's fragment or hand off to other apps. Preference keys such as Book,
 * Chapter, TextSize and SearchString carry state between this activity and its fragments. Back
 * presses close the search, then the drawer, then go through a two-press exit.
 */
package com.miderel.catholicbible;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import b.u.S;

import app.bible.BibleDatabaseHelper;
import app.bible.BibleRepository;
import app.bible.BookmarksFragment;
import app.bible.ChapterDao;
import app.bible.ChapterReadingFragment;
import app.bible.ContactFragment;
import app.bible.ActivityUpdateRunnable;
import app.bible.RandomVerseClickListener;
import app.bible.KeepScreenOnRunnable;
import app.bible.core.HymnInstallListener;
import app.bible.core.JoyfulSoundInstallListener;
import app.bible.LauncherDialogFragment;
import app.bible.ShareLinkClickListener;
import app.bible.core.MissalInstallListener;
import app.bible.core.PrayersInstallListener;
import app.bible.ReadingsFragment;
import app.bible.SearchFragment;
import app.bible.DismissDialogRunnable;
import app.bible.ShareApkClickListener;
import app.bible.TopicListFragment;
import app.util.FragmentNav;
import app.util.Preferences;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        SimpleSearchView.OnQueryTextListener {

    /**
     * Static so fragments such as ContentFragment can reach it; it is only set once onCreate has
     * run.
     */
    public static SimpleSearchView searchView;
    public String searchQuery = "";
    /**
     * Static and shared; each new MainActivity replaces the instances that fragments see.
     */
    public static ChapterDao dataStore;
    public static BibleRepository database;
    /**
     * Stays null if FirebaseAnalytics.getInstance throws in onCreate.
     */
    public FirebaseAnalytics analytics;
    public static FloatingActionButton fab;
    public Toolbar toolbar;

    /**
     * Set by the first back press that reaches the exit branch; a second such press while it is
     * still true ends the app.
     */
    public boolean exitPending;

    public final Runnable exitRunnable = new ActivityUpdateRunnable(this);
    /**
     * Built on the constructing thread's looper, the main thread for an activity, so posted
     * runnables run on the UI thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.a.a.a.f.a(this, new c.c.a.a_2());

        // Window features must be requested before setContentView; requesting them afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);


        BibleDatabaseHelper bibleDatabaseHelper = new BibleDatabaseHelper(this.getApplicationContext());

        try {
            // A failed check is only printed; onCreate carries on and still creates the DAO and
            // repository below.
            bibleDatabaseHelper.checkDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Any failure here is ignored and leaves analytics null.
            this.analytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception localException) {
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new RandomVerseClickListener(this));

        searchView = findViewById(R.id.searchView);
        // Submitted queries come back to this activity through onQueryTextSubmit.
        searchView.setOnQueryTextListener(this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sync the drawer indicator with the current drawer state.
        toggle.syncState();



        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each drawer icon in its own colours instead of one uniform tint.
        navigationView.setItemIconTintList(null);
        //Bible Database
        dataStore = new ChapterDao(getApplicationContext());
        database = new BibleRepository(getApplicationContext());

        // Defaults to true, so an install with no stored value takes the setup branch.
        boolean firstStart = Preferences.instance.getBoolean2(this.getApplicationContext(), "FIRSTSTART", true);
        if (firstStart) {

            ProgressDialog progress = new ProgressDialog(this);
            progress.setMessage("A one time Bible setup.\nThis might take a minute.\nDo not touch the screen.\nPlease wait...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Touches outside do not dismiss the dialog; cancelable is left at its default, so
            // back is not blocked.
            progress.setCanceledOnTouchOutside(false);
            progress.show();
            // KeepScreenOnRunnable runs 2000 ms after setup starts.
            new Handler().postDelayed(new KeepScreenOnRunnable(this), 2000);
            // Cleared immediately, so any later launch, even one that interrupts this setup, takes
            // the else branch.
            Preferences.instance.setBoolean(this.getApplicationContext(), "FIRSTSTART", false);


            // The dialog is handed to this runnable, which runs 5000 ms after start, 3000 ms after
            // the keep-screen-on one.
            new Handler().postDelayed(new DismissDialogRunnable(this, progress), 5000);

        } else {
            // Normal starts clear the search string and topic state and turn both NewCheck and
            // OldCheck back on, so those values last one session.
            Preferences.instance.setString(this.getApplicationContext(), "SearchString", "");
            Preferences.instance.setString(this.getApplicationContext(), "BibleTopic", "");
            Preferences.instance.setInt(this.getApplicationContext(), "BibleTopicPosition", 0);
            Preferences.instance.setBoolean(this.getApplicationContext(), "NewCheck", true);
            Preferences.instance.setBoolean(this.getApplicationContext(), "OldCheck", true);
            // StartAsHome defaults to true when unset.
            if (Preferences.instance.getBoolean2(this.getApplicationContext(), "StartAsHome", true)) {
                // Resets the reading position to book 523, chapter 1, verse 1, the same Book and
                // Chapter defaults ContentFragment falls back to.
                Preferences.instance.setString(this.getApplicationContext(), "Book", "523");
                Preferences.instance.setString(this.getApplicationContext(), "Chapter", "1");
                Preferences.instance.setString(this.getApplicationContext(), "Verse", "1");
                showHome();
            } else {
                // Otherwise the stored Book, Chapter and Verse are kept and the chapter reader
                // opens directly.
                FragmentNav.replace(R.id.landingScreenContainer, new ChapterReadingFragment(), this, null, FragmentNav.Transition.FADE_IN);
            }
        }
        // Any non-null ApiClicked extra sends the user to this app's store page.
        String intentValue = getIntent().getStringExtra("ApiClicked");
        if (intentValue != null) {
            final String packageName = getPackageName();
            try {
                // The market: scheme is tried first; if no installed app handles it,
                // ActivityNotFoundException leads to the web store URL instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Returning false reports that up navigation was not handled.
        return false;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Order matters: an open search consumes back first, then an open drawer, and only after
        // both does the exit logic run.
        if (searchView.onBackPressed()) {
            return;
        } else if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {


            // finish followed by System.exit ends the whole process, not just this activity.
            if (this.exitPending) {
                finish();
                System.exit(0);
            }
            // The first press arms the exit and posts exitRunnable to run 2000 ms later.
            this.exitPending = true;
            this.handler.postDelayed(this.exitRunnable, 2000L);

            // Every press that reaches this branch also swaps the home topic list back in,
            // including the first of the two.
            showHome();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.action_search);

        // Binds the search view to the search action and to the toolbar set next, so tapping the
        // action opens the search bar over the toolbar.
        searchView.setMenuItem(item);

        searchView.setToolbarLayout(this.toolbar);

        searchView.getRevealAnimationCenter().x -= S.a(40, this);

        // The menu starts with the search bar closed and without focus.
        searchView.closeSearch();
        searchView.clearFocus();
        S.b(getCurrentFocus());

        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment = null;

        // home opens the topic list and rand opens the readings list, both with a fade.
        if (id == R.id.home) {
            fragment = new TopicListFragment();
            FragmentNav.replace(R.id.landingScreenContainer, fragment, this, null, FragmentNav.Transition.FADE_IN);
        } else if (id == R.id.rand) {
            fragment = new ReadingsFragment();
            FragmentNav.replace(R.id.landingScreenContainer, fragment, this, null, FragmentNav.Transition.FADE_IN);
        } else if (id == R.id.b1) {
            // b1, b2 and b3 open BookmarksFragment with searchString "1", "2" or "3".
            showBookFragment(1);
        } else if (id == R.id.b2) {
            showBookFragment(2);
        } else if (id == R.id.b3) {
            showBookFragment(3);
        } else if (id == R.id.contact) {
            fragment = new ContactFragment();
            FragmentNav.replace(R.id.landingScreenContainer, fragment, this, null, FragmentNav.Transition.FADE_IN);
        } else if (id == R.id.joyfulsound) {
            // The four companion apps follow one pattern: getLaunchIntentForPackage returns null
            // when the package is not installed, and then a dialog offers it, with only a positive
            // button handled by the matching listener.
            String packageName = "com.miderel.joyfulsound";
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Joyful Sound");
                builder.setMessage("The Joyful Sound even contains more bibles (553 bibles of the JoyfulSound bible Book), the bibles can be accessed anytime without internet connection. Would you like to get it on Playstore");
                builder.setPositiveButton("Yes, Get It", new JoyfulSoundInstallListener(this));
                builder.create().show();
            }
        } else if (id == R.id.hymn) {
            String packageName = "com.miderel.catholichymn";
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Catholic Hymn");
                builder.setMessage("The Catholic Hymn App contains the hymns of the catholic hymn book, the hymns can be accessed anytime without internet connection. Would you like to get it on Playstore");
                builder.setPositiveButton("Yes, Get It", new HymnInstallListener(this));
                builder.create().show();
            }
        } else if (id == R.id.missal) {
            String packageName = "com.miderel.missalfornigeria";
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Catholic Missal");
                builder.setMessage("The Catholic Missal contains the 365days readings of the catholic church, the readings can be accessed anytime with internet connection. Would you like to get it on Playstore");
                builder.setPositiveButton("Yes, Get It", new MissalInstallListener(this));
                builder.create().show();
            }
        } else if (id == R.id.prayers) {
            String packageName = "com.miderel.catholicprayers";
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Catholic Prayers");
                builder.setMessage("The Catholic Prayer App contains about 3156 catholic prayers, the prayers can be accessed anytime without internet connection. Would you like to get it on Playstore");
                builder.setPositiveButton("Yes, Get It", new PrayersInstallListener(this));
                builder.create().show();
            }
        } else if (id == R.id.nav_share) {
            // "Share Link" is the positive button and "Share APK" the negative one, each with its
            // own listener.
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("Share Application");
            dialog.setMessage("You can the application link to playstore or the application apk via Xender, bluetooth, Whatsapp or any other medium");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Share Link", new ShareLinkClickListener(this));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Share APK", new ShareApkClickListener(this));
            dialog.show();
            // Returns before the drawer is closed, so the drawer stays open behind this dialog.
            return true;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        return true;
    }

    public final void showBookFragment(int val) {
        Fragment fragment = new BookmarksFragment();
        // val becomes a string argument, e.g. 2 becomes "2" under the key searchString, set before
        // the fragment is attached.
        String varb = String.valueOf(val);
        Bundle args = new Bundle();
        args.putString("searchString", varb);
        fragment.setArguments(args);
        FragmentNav.replace(R.id.landingScreenContainer, fragment, this, null, FragmentNav.Transition.FADE_IN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        // zoomIn lowers the stored size by 2, down to 2, and zoomOut raises it, e.g. 18 becomes 16
        // or 20.
        if (id == R.id.zoomIn) {
            // The lower clamp is 2: at 4 zoomIn stores max(2, 2) = 2, and at 2 it stays 2; zoomOut
            // has no upper clamp.
            Preferences.instance.setInt(this.getApplicationContext(), "TextSize", Math.max(2, Preferences.instance.getInt2(this.getApplicationContext(),"TextSize", 18) - 2));
            // A new ChapterReadingFragment replaces the current one, so the reading screen is
            // rebuilt after each size change.
            fragment = new ChapterReadingFragment();
            FragmentNav.replace(R.id.landingScreenContainer, fragment, this, null, FragmentNav.Transition.FADE_IN);
            return true;
        } else if (id == R.id.zoomOut) {
            Preferences.instance.setInt(this.getApplicationContext(), "TextSize", Preferences.instance.getInt2(this.getApplicationContext(),"TextSize", 18) + 2);
            fragment = new ChapterReadingFragment();
            FragmentNav.replace(R.id.landingScreenContainer, fragment, this, null, FragmentNav.Transition.FADE_IN);
            return true;
        } else if (id != R.id.launcher) {
            return super.onOptionsItemSelected(item);
        } else {
            // Show the launcher dialog as a non-cancelable-free dialog fragment.
            LauncherDialogFragment launcherDialog = new LauncherDialogFragment();
            launcherDialog.show(getSupportFragmentManager(), "Dialog");
            return true;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.searchQuery = query;
        // The query is stored under SearchString before SearchFragment is created; normal starts
        // reset that key to empty.
        Preferences.instance.setString(this.getApplicationContext(), "SearchString", this.searchQuery);
        try {
            FragmentNav.replace(R.id.landingScreenContainer, new SearchFragment(), this, null, FragmentNav.Transition.SLIDE_UP);
            // Returns false on both paths; a failure while replacing the fragment is swallowed.
            return false;
        } catch (Exception localException) {
            return false;
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone does nothing; only a submitted query opens the search results.
        return false;
    }

    /**
     * Copies the installed APK into the external cache and offers it for sharing.
     */
    public static void shareApk(MainActivity activity) {
        ApplicationInfo applicationInfo = activity.getApplicationContext().getApplicationInfo();
        // sourceDir is the path of the installed APK, which is copied and shared.
        String sourceDir = applicationInfo.sourceDir;
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("*/*");
        File sourceFile = new File(sourceDir);
        try {
            File outputDir = new File(activity.getExternalCacheDir() + "/ExtractedApk");
            // Reuses an existing ExtractedApk folder under the external cache or creates it; if
            // neither works, nothing is shared.
            if (outputDir.isDirectory() || outputDir.mkdirs()) {
                File outputFile = new File(outputDir.getPath() + "/"
                        + activity.getString(applicationInfo.labelRes).replace(" ", "").toLowerCase() + ".apk");
                // An existing file is reused as the target; FileOutputStream truncates it, so the
                // copy replaces its old contents.
                if (outputFile.exists() || outputFile.createNewFile()) {
                    // Both streams are closed however the copy ends.
                    try (FileInputStream input = new FileInputStream(sourceFile);
                         FileOutputStream output = new FileOutputStream(outputFile)) {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = input.read(buffer);
                            // read returns -1 at end of stream; the <= 0 test also stops on a
                            // zero-length read.
                            if (read <= 0) {
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                    }
                    System.out.println("File copied.");
                    // The shared stream is a file: URI to the copy, sent with the wildcard type
                    // set above.
                    intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(outputFile));
                    activity.startActivity(Intent.createChooser(intent, "Share app via"));
                }
            }
        } catch (IOException e) {
            // An IO failure is only printed, and no chooser is shown.
            e.printStackTrace();
        }
    }

    public static void doNothing() {
    }

    public final void shareText() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The body is the share_message resource followed directly by the package name, with no
        // separator added here.
        String shareBody = getString(R.string.share_message) + getPackageName();
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Catholic Bible App");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        Bundle params = new Bundle();
        params.putString("image_name", "Share Catholic Missal Application");
        params.putString("full_text", "I am " + Preferences.instance.getString2(this.getApplicationContext(), "Number", ""));
        // The event is logged before the chooser opens, so it counts share attempts rather than
        // completed shares.
        this.analytics.logEvent("share_image", params);
        startActivity(Intent.createChooser(sharingIntent, "Sharing Option"));
    }


    public final void showHome() {

        try {
            // Failures are swallowed so callers such as onCreate and onBackPressed carry on.
            FragmentNav.replace(R.id.landingScreenContainer, new TopicListFragment(), this, null, FragmentNav.Transition.FADE_IN);
        } catch (Exception localException1) {

        }
    }
}
