/*
 * Robolectric tests that drive the screens end to end: the home screen's storage and memory
 * figures, a scan from the home screen to the results list, the done dialog, and the browser
 * privacy fragment with its clean button. Apps are installed through the shadow package manager,
 * and history rows go into the browser provider that Launch.start registers, which is why each
 * test calls home() before browser(). Screens are checked by the flat list of texts found in their
 * view trees.
 */
package com.elravo.antivirus.activities;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.os.*;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elravo.antivirus.iface.IProblem;
import com.elravo.antivirus.model.SystemProblem;
import com.elravo.antivirus.util.*;
import com.elravo.newapp.R;

import java.util.*;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import phone.Launch;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Context context = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 500 times, 10 ms apart, which is about 5 s. Between checks it runs queued main
     * looper work, so results that AsyncTasks post to the main thread get delivered. It fails if
     * the condition is still false after that.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idling first lets pending layout and binding run before the texts are read.
     */
    static List<String> texts(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        return Launch.texts(view);
    }

    void browser(String title, byte[] favicon, int bookmark) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", "http://" + title);
        // A null favicon is stored as SQL NULL, which Utils turns into a null icon.
        values.put("favicon", favicon);
        // 0 marks a history row; any other value is a bookmark, which the app's "bookmark = 0"
        // queries leave out.
        values.put("bookmark", bookmark);
        context.getContentResolver().insert(BrowserProvider.BOOKMARKS_URI, values);
    }

    void install(String name, int flags, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.flags = flags;
        info.requestedPermissions = permissions;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    static Activity home() throws Exception {
        // Gives 16 GiB of disk with 3 GiB free, and 4,000,000,000 bytes of RAM with 1,500,000,000
        // free.
        return Launch.start(16L << 30, 3L << 30, 4_000_000_000L, 1_500_000_000L);
    }

    /** Taps scan and follows the scan to the results screen. */
    static ScanningResultActivity scan(Activity home) throws Exception {
        home.findViewById(R.id.iv_start_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records started intents, so each next screen is built by hand from the
        // recorded intent.
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanningActivity.class.getName(), scan.getComponent().getClassName());
        var scanning = Robolectric.buildActivity(ScanningActivity.class, scan).setup().get();
        // The scan is an AsyncTask whose onPostExecute calls finish(), so isFinishing signals that
        // the results intent has been sent.
        waitFor(scanning::isFinishing);
        return Robolectric.buildActivity(ScanningResultActivity.class, shadowOf(scanning).getNextStartedActivity()).setup().get();
    }

    /**
     * Builds the results screen straight from a given problem list, with no scan.
     */
    static ScanningResultActivity results(IProblem... problems) {
        return Robolectric.buildActivity(ScanningResultActivity.class, new Intent()
                .putExtra(ScanningResultActivity.EXTRA_PROBLEMS, new ArrayList<IProblem>(asList(problems)))).setup().get();
    }

    /** Opens privacy from the history row, maybe leaving mid-load; clean shows once loaded. */
    static View privacy(ScanningResultActivity results, boolean leave) throws Exception {
        Semaphore loading = new Semaphore(0);
        // AsyncTask.execute(Runnable) uses the serial default executor, so this blocked runnable
        // holds back any AsyncTask started after it until release().
        AsyncTask.execute(loading::acquireUninterruptibly);
        ((RecyclerView) results.findViewById(R.id.rv_results)).getChildAt(1).performClick();
        // Commits the fragment transaction now, so the fragment's views can be found.
        results.getSupportFragmentManager().executePendingTransactions();
        View clean = results.findViewById(R.id.clean);
        // The load is still held back at this point, so clean must be hidden.
        assertEquals(View.GONE, clean.getVisibility());
        // Back pops the fragment while its load is held. The wait below still expects that
        // fragment's clean view to become visible once the load is released.
        if (leave) results.onBackPressed();
        loading.release();
        waitFor(() -> clean.getVisibility() == View.VISIBLE);
        return clean;
    }

    @Test
    public void homeScreenShowsStorageAndRam() throws Exception {
        Activity home = home();
        // 3 GiB of 16 GiB reads "3.0 GB/16.0 GB", and 1,500,000,000 of 4,000,000,000 bytes in
        // 1024-based units reads "1.4 GB/3.7 GB".
        assertTrue(texts(home.findViewById(android.R.id.content)).containsAll(asList("3.0 GB/16.0 GB", "18%", "1.4 GB/3.7 GB", "37%")));
        assertFalse(home.findViewById(R.id.iv_start_scan_anim).getAnimation().hasEnded());
    }

    @Test
    public void scanListsUserAppsWithDangerousPermissionsAndHistory() throws Exception {
        install("com.system", ApplicationInfo.FLAG_SYSTEM, "android.permission.CAMERA");
        install("com.none", 0);
        // A system app and an app with no permissions produce no rows, and with no history there
        // are no headers either, so the list is empty.
        assertEquals(asList(), texts(scan(home()).findViewById(R.id.rv_results)));
        install("com.sms", 0, "android.permission.INTERNET", "android.permission.READ_SMS");
        install("com.quiet", 0, "android.permission.INTERNET");
        Activity home = home();
        browser("a", null, 0);
        browser("b", null, 0);
        // com.quiet asks only for INTERNET, which is not in the dangerous set, so it is absent;
        // com.sms lists only READ_SMS.
        assertEquals(asList("Apps with dangerous permissions", "com.sms", "android.permission.READ_SMS", "System",
                "Browser history", "2 entries kept"), texts(scan(home).findViewById(R.id.rv_results)));
    }

    @Test
    public void resultsShowEachKindUnderItsHeader() {
        // A single system problem gives one header and one row.
        assertEquals(asList("System", "Browser history", "3 entries kept"), texts(results(new SystemProblem(3)).findViewById(R.id.rv_results)));
    }

    @Test
    public void doneDialogShowsThenClosesAndDropsTheFixedProblem() throws Exception {
        var results = results(new SystemProblem(3));
        results.showDialog("Title", "Message");
        long shown = System.currentTimeMillis();
        assertEquals(asList("Title", "Message"), texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.content)));
        // The test expects the dialog to close by itself after at least 1900 ms, and its callback
        // then drops the system problem, leaving an empty list.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(System.currentTimeMillis() - shown >= 1900);
        assertEquals(asList(), texts(results.findViewById(R.id.rv_results)));
    }

    @Test
    public void privacyScreenListsHistoryButNotBookmarks() throws Exception {
        Activity home = home();
        browser("a", new byte[]{1, 2, 3}, 0);
        browser("b", null, 0);
        browser("c", null, 0);
        browser("bookmark", null, 1);
        var results = scan(home);
        // The first opening leaves mid-load and the second stays, checking that a later load still
        // works.
        privacy(results, true);
        privacy(results, false);
        // The three history rows are listed and the bookmark row is not.
        assertEquals(asList("a", "http://a", "b", "http://b", "c", "http://c"), texts(results.findViewById(R.id.rv_browser_pricavy)));
        RecyclerView list = (RecyclerView) results.findViewById(R.id.rv_browser_pricavy);
        // Only row 0, inserted with favicon bytes, shows an icon.
        for (int row = 0; row < 3; row++)
            assertEquals(row == 0, ((ImageView) list.getChildAt(row).findViewById(R.id.iv_item_icon_app)).getDrawable() != null);
    }

    @Test
    public void cleanEmptiesHistoryKeepsBookmarksAndSaysDone() throws Exception {
        Activity home = home();
        browser("a", null, 0);
        browser("bookmark", null, 1);
        var results = scan(home);
        // Tapping clean is expected to close the fragment, show the done dialog and delete only
        // the history.
        privacy(results, false).performClick();
        assertEquals(asList(), texts(results.findViewById(R.id.container)));
        assertEquals(asList("Done", "Your browser history is clean"), texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.content)));
        // Counts all rows, so the 1 left is the bookmark.
        assertEquals(1, context.getContentResolver().query(BrowserProvider.BOOKMARKS_URI, null, null, null, null).getCount());
        privacy(results, false);
        // Reopening after the clean shows an empty history list.
        assertEquals(asList(), texts(results.findViewById(R.id.rv_browser_pricavy)));
    }
}
