/*
 * Reads the problem list from the launching Intent and shows it through ResultsAdapter. It offers
 * two entry points: showBrowserPrivacy, which the adapter calls when the history row is tapped,
 * and showDialog, whose callback edits the list. The activity keeps its own reference to that
 * list, so the callback can remove every system problem and then hand the shortened list back to
 * the adapter to rebuild its rows.
 */
package com.elravo.antivirus.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elravo.antivirus.adapter.ResultsAdapter;
import com.elravo.antivirus.base.BaseToolbarActivity;
import com.elravo.antivirus.dialogs.DoneDialog;
import com.elravo.antivirus.fragment.BrowserPrivacyFragment;
import com.elravo.antivirus.iface.IProblem;
import com.elravo.newapp.R;

import java.util.ArrayList;

/**
 * Lists what the scan found. The browser privacy screen opens over the list.
 */
public class ScanningResultActivity extends BaseToolbarActivity {
    /**
     * The key is shared with ScanningActivity and the tests. Its value must be a serializable
     * ArrayList of IProblem.
     */
    public static final String EXTRA_PROBLEMS = "problems";

    private ArrayList<IProblem> problems;
    private ResultsAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_scanning_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        problems = (ArrayList<IProblem>) getIntent().getSerializableExtra(EXTRA_PROBLEMS);
        RecyclerView rv_results = (RecyclerView) findViewById(R.id.rv_results);
        rv_results.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResultsAdapter(this, problems);
        rv_results.setAdapter(adapter);
    }

    public void showBrowserPrivacy() {
        // Added to the back stack, so Back pops the fragment and returns to the list instead of
        // leaving the activity.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new BrowserPrivacyFragment())
                .addToBackStack(null).commit();
    }

    /**
     * Tells that the browser history is cleaned. Then its problem leaves the list.
     */
    public void showDialog(String title, String message) {
        DoneDialog dialog = new DoneDialog(this, R.style.DoneDialog, title, message);
        dialog.setCallBack(new DoneDialog.CallBack() {
            @Override
            public void result() {
                // The loop runs backwards so that removing index i never shifts an index not yet
                // visited; for example, [App, Sys, Sys] removes index 2 and then index 1.
                for (int i = problems.size() - 1; i >= 0; i--)
                    if (problems.get(i).getType() == IProblem.ProblemType.SystemProblem)
                        problems.remove(i);
                // The rows are rebuilt, so a kind with no problems left loses its header as well.
                adapter.setProblems(problems);
            }
        });
        dialog.show();
    }
}
