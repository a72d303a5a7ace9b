/*
 * Main screen showing free and total internal storage and device RAM, each with a percent-free
 * figure. A rotating image plays under the scan button, and tapping it opens ScanningActivity. All
 * values are read once in onCreate.
 */
package com.elravo.antivirus.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elravo.antivirus.base.BaseToolbarActivity;
import com.elravo.antivirus.util.Utils;
import com.elravo.newapp.R;

public class AntivirusMainActivity extends BaseToolbarActivity{

    /**
     * Not annotated, so it is looked up by hand in onCreate rather than bound.
     */
    ImageView iv_start_scan_anim;
    @BindView(R.id.tv_info_storage)
    TextView tv_info_storage;

    @BindView(R.id.tv_info_memory)
    TextView tv_info_memory;

    @BindView(R.id.tv_percent_memory)
    TextView tv_percent_memory;

    @BindView(R.id.tv_percent_storage)
    TextView tv_percent_storage;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This and the bound TextViews below are used only after super.onCreate has run.
        iv_start_scan_anim =  (ImageView) findViewById(R.id.iv_start_scan_anim);
        iv_start_scan_anim.setDrawingCacheEnabled(true);
        // Rotates from 0 to 359 degrees about the image's centre, since both pivots are 0.5
        // relative to the view itself.
        RotateAnimation anim = new RotateAnimation(0f, 359, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anim.setInterpolator(new LinearInterpolator());
        // With a linear interpolator and infinite repeat, this gives one steady turn every 6000
        // ms.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(6000);

// Start animating the image
        iv_start_scan_anim.startAnimation(anim);
        tv_info_storage.setText(Utils.formatSize(Utils.getAvailableInternalMemorySize()) + "/" + Utils.formatSize(Utils.getTotalInternalMemorySize()));
        // Free space is multiplied by 100 before dividing so the ratio is not lost to integer
        // division, and the result is truncated: 12 free of 32 gives 37, not 37.5.
        int percent_storage = (int) ((Utils.getAvailableInternalMemorySize()*100) / Utils.getTotalInternalMemorySize());
        tv_percent_storage.setText(percent_storage+ "%");
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Fills mi in place with availMem and totalMem in bytes.
        activityManager.getMemoryInfo(mi);
        tv_info_memory.setText(Utils.formatSize(mi.availMem)+ "/" + Utils.formatSize(mi.totalMem));
        // Uses the same long arithmetic as storage: 1.5 GB free of 4 GB gives 150/4 = 37 after
        // truncation.
        int percent_memory = (int) ((mi.availMem*100) / mi.totalMem);
        tv_percent_memory.setText(percent_memory + "%");
    }


    /**
     * Reached through the debounced listener the ViewBinder puts on iv_start_scan.
     */
    @OnClick(R.id.iv_start_scan)
    void onStartScan(){
        Intent i = new Intent(this, ScanningActivity.class);
        startActivity(i);
    }
}
