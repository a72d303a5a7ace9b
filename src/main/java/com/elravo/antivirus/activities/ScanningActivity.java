/*
 * Walks the installed packages off the main thread and records a problem for each non-system app
 * that requests at least one permission from a fixed dangerous set. It then counts the browser
 * history rows and adds a single system problem when that count is above zero. Each step publishes
 * a line of progress to the text view. When the background work ends, the list travels to the
 * results screen as an Intent extra, and this screen finishes so Back does not lead back to it.
 */
package com.elravo.antivirus.activities;

import static android.Manifest.permission.*;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.elravo.antivirus.base.BaseToolbarActivity;
import com.elravo.antivirus.iface.IProblem;
import com.elravo.antivirus.model.AppProblem;
import com.elravo.antivirus.model.SystemProblem;
import com.elravo.antivirus.util.Utils;
import com.elravo.newapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Scans the installed apps and the browser history off the UI thread, then opens the results.
 */
public class ScanningActivity extends BaseToolbarActivity {

    /**
     * Permissions match by exact string. An app yields at most one problem, which lists only the
     * permissions matched here.
     */
    static final List<String> DANGEROUS_PERMISSIONS = Arrays.asList(READ_SMS, SEND_SMS, READ_CALL_LOG,
            READ_CONTACTS, RECORD_AUDIO, CAMERA, ACCESS_FINE_LOCATION);

    TextView tv_scanning;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_scanning;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_scanning = (TextView) findViewById(R.id.tv_scanning);
        // Each onCreate starts a fresh scan task.
        new Scan().execute();
    }

    class Scan extends AsyncTask<Void, String, ArrayList<IProblem>> {
        @Override
        protected ArrayList<IProblem> doInBackground(Void... voids) {
            ArrayList<IProblem> problems = new ArrayList<IProblem>();
            for (PackageInfo info : getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
                // Progress is published before the filter below, so system apps that are skipped
                // still flash by on screen.
                publishProgress(info.packageName);
                // A null requestedPermissions means the package asks for nothing; skipping it
                // keeps the loop below from iterating null.
                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.requestedPermissions == null)
                    continue;
                ArrayList<String> dangerous = new ArrayList<String>();
                for (String permission : info.requestedPermissions)
                    if (DANGEROUS_PERMISSIONS.contains(permission))
                        dangerous.add(permission);
                if (!dangerous.isEmpty())
                    problems.add(new AppProblem(info.packageName, dangerous));
            }
            publishProgress(getString(R.string.browser_history));
            // Only the number of rows is kept; the entries themselves are dropped here.
            int history = Utils.getBrowserHistory(ScanningActivity.this).size();
            if (history > 0)
                problems.add(new SystemProblem(history));
            return problems;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            tv_scanning.setText(values[0]);
        }

        @Override
        protected void onPostExecute(ArrayList<IProblem> problems) {
            // The list goes as a Serializable extra, which works because IProblem extends
            // Serializable and ArrayList is serializable.
            startActivity(new Intent(ScanningActivity.this, ScanningResultActivity.class)
                    .putExtra(ScanningResultActivity.EXTRA_PROBLEMS, problems));
            finish();
        }
    }
}
