/*
 * Static helpers: format a byte count, read the data partition's free and total bytes through
 * StatFs, and load history rows from the browser's content provider.
 */
package com.elravo.antivirus.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.StatFs;

import com.elravo.antivirus.model.BrowserHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Utils {

    /** In 1024-based units: 1.5 GB. */
    public static String formatSize(long size) {
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB. For example,
        // 1,610,612,736 becomes 1,572,864 KB, then 1,536 MB, then 1.5 GB. Sizes of 1024 TB or more
        // stay in TB.
        for (; value >= 1024 && unit < 4; unit++)
            value /= 1024;
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, "%.1f %s", value, new String[]{"B", "KB", "MB", "GB", "TB"}[unit]);
    }

    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Bytes are the available block count times the block size, both long.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    /** The browser's history, without bookmarks. */
    public static List<BrowserHistory> getBrowserHistory(Context context) {
        List<BrowserHistory> histories = new ArrayList<BrowserHistory>();
        Cursor cursor = context.getContentResolver().query(BrowserProvider.BOOKMARKS_URI,
                new String[]{"title", "url", "favicon"}, BrowserProvider.HISTORY, BrowserProvider.NO_BOOKMARK, null);
        // The resolver returns a null cursor when no provider answers, and an empty list is
        // returned in that case.
        if (cursor == null)
            return histories;
        while (cursor.moveToNext()) {
            // Column indexes follow the projection: 0 is the title, 1 the url, 2 the favicon. A
            // null blob gives a null icon.
            byte[] favicon = cursor.getBlob(2);
            histories.add(new BrowserHistory(cursor.getString(0), cursor.getString(1), favicon == null ? null
                    : new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(favicon, 0, favicon.length))));
        }
        cursor.close();
        return histories;
    }
}
