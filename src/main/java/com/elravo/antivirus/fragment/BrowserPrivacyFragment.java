/*
 * Lists the browser history and lets the user clear it. The view is inflated and bound, then an
 * empty list is attached to the adapter, and LoadPrivacy fills it in the background. The clean
 * button is hidden until loading ends. Tapping it clears history, pops the fragment and asks the
 * host ScanningResultActivity to show a done dialog.
 */
package com.elravo.antivirus.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elravo.antivirus.activities.ScanningResultActivity;
import com.elravo.antivirus.adapter.BrowserPrivacyAdapter;
import com.elravo.antivirus.model.BrowserHistory;
import com.elravo.antivirus.util.BrowserProvider;
import com.elravo.antivirus.util.TypeFaceUtils;
import com.elravo.antivirus.util.Utils;
import com.elravo.newapp.R;

import java.util.ArrayList;
import java.util.List;

public class BrowserPrivacyFragment extends Fragment {

    @BindView(R.id.rv_browser_pricavy)
    RecyclerView rv_browser_pricavy;
    @BindView(R.id.tv_browser_privacy)
    TextView tv_browser_privacy;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.clean)
    View clean;

    private BrowserPrivacyAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it must be changed in place, never
     * replaced.
     */
    private List<BrowserHistory> browserHistories;
    /**
     * The host activity is cast once here and used both for loading history and for showing the
     * done dialog.
     */
    private ScanningResultActivity activity;

    private void customFont()
    {
        TypeFaceUtils.setNormal(getActivity(), tv_browser_privacy);
        TypeFaceUtils.setNormal(getActivity(), tv_clean);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browser_privacy, container, false);
        // Must come before customFont and any use of the bound views below.
        ButterKnife.bind(this, view);
        customFont();

        // A host that is not ScanningResultActivity throws ClassCastException here.
        activity = (ScanningResultActivity) getActivity();

        rv_browser_pricavy.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_browser_pricavy.setHasFixedSize(true);

        browserHistories = new ArrayList<BrowserHistory>();
        adapter = new BrowserPrivacyAdapter(getActivity(), browserHistories);
        rv_browser_pricavy.setAdapter(adapter);


        // Started after the adapter is attached, so the results have a list to land in.
        new LoadPrivacy().execute();

        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserProvider browser = new BrowserProvider(getActivity());
                browser.clearHistory();
                // The fragment is popped first, then the host shows the done dialog.
                getActivity().getSupportFragmentManager().popBackStack();
                activity.showDialog(getResources().getString(R.string.done), getResources().getString(R.string.browser_is_clean));
            }
        });

        return view;
    }

    /**
     * Loads the history off the UI thread and hands it back through a progress update.
     */
    class LoadPrivacy extends AsyncTask<Void, List<BrowserHistory>, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            clean.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // publishProgress delivers the list to onProgressUpdate on the UI thread, where the
            // shared list can be changed.
            publishProgress(Utils.getBrowserHistory(activity));
            return null;
        }

        @Override
        protected void onProgressUpdate(List<BrowserHistory>... values) {
            super.onProgressUpdate(values);
            // Clear then addAll refills the adapter's own list instead of swapping in the new one.
            browserHistories.clear();
            browserHistories.addAll(values[0]);
            adapter.notifyDataSetChanged();
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The clean button reappears only after the list has been published.
            clean.setVisibility(View.VISIBLE);
        }
    }
}
