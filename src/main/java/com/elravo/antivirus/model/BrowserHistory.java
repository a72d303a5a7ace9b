package com.elravo.antivirus.model;

import android.graphics.drawable.Drawable;

/**
 * A page in the browser's history. icon is null without a favicon.
 */
public class BrowserHistory {
    private String title;
    private String url;
    private Drawable icon;

    public BrowserHistory(String title, String url, Drawable icon) {
        this.title = title;
        this.url = url;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Drawable getIcon() {
        return icon;
    }
}
