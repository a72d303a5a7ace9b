/*
 * Completion dialog that shows an optional title and message with a frame animation, then closes
 * itself. Once created, it waits on a background task until the animation runs, then about two
 * more seconds. It calls the callback, if set, and dismisses on the UI thread. Title size, title,
 * message and callback are read when the dialog is created or when the task ends, so set them
 * before show().
 */
package com.elravo.antivirus.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.elravo.antivirus.util.TypeFaceUtils;
import com.elravo.newapp.R;

public class DoneDialog extends Dialog {
    private Context context;
    public CallBack callBack = null;

    private ImageView image;
    private TextView tv_message, tv_title;
    private AnimationDrawable animationDrawable;

    private String message;
    private String title;

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /**
     * In sp; the default 0 keeps the layout's own text size.
     */
    private int titleSize;

    public DoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public DoneDialog(Context context, int themeResId, String title, String message) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
        this.title = title;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_done);
        tv_title = (TextView) findViewById(R.id.tv_title);
        if (titleSize != 0)
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        TypeFaceUtils.setNormal(context, tv_title);
        // A null title or message keeps the text from the layout.
        if (title != null)
            tv_title.setText(title);
        tv_message = (TextView) findViewById(R.id.tv_message);
        TypeFaceUtils.setNormal(context, tv_message);
        if (message != null)
            tv_message.setText(message);
        image = (ImageView) findViewById(R.id.image);
        // The image's background in the layout must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) image.getBackground();
        animationDrawable.start();

        // A new task starts each time onCreate runs.
        new Dismiss().execute();
    }

    class Dismiss extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Wait until the animation has actually started
            while (!animationDrawable.isRunning()) {

            }
            try {
                // If interrupted, the trace is printed and the dialog closes early instead of
                // after the full 2000 ms.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread, so the callback runs before dismiss and may still touch the
            // dialog.
            super.onPostExecute(aVoid);
            if (callBack != null)
                callBack.result();
            dismiss();
        }
    }

    /**
     * Called once, just before the dialog closes itself.
     */
    public interface CallBack {
        void result();
    }
}
