package com.elravo.antivirus.util;

import android.content.Context;
import android.net.Uri;

public class BrowserProvider {
    public static final Uri BOOKMARKS_URI = Uri.parse("content://browser/bookmarks");
    /** History rows: with NO_BOOKMARK as the argument. */
    static final String HISTORY = "bookmark = ?";
    static final String[] NO_BOOKMARK = {"0"};

    private Context context;

    public BrowserProvider(Context context) {
        this.context = context;
    }

    /** Deletes the history, not the bookmarks. */
    public void clearHistory() {
        context.getContentResolver().delete(BOOKMARKS_URI, HISTORY, NO_BOOKMARK);
    }
}
