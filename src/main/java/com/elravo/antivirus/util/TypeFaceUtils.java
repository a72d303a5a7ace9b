/*
 * Loads the font from assets on first use, then hands the same Typeface to every later TextView.
 */
package com.elravo.antivirus.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TypeFaceUtils {
    private static Typeface normal;

    /** Sets the app's regular font. */
    public static void setNormal(Context context, TextView textView) {
        if (normal == null)
            normal = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
        textView.setTypeface(normal);
    }
}
