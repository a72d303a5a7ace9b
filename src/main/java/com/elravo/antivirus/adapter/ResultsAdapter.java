/*
 * Turns a problem list into a flat list of rows, grouped by problem type in the enum's declared
 * order, with one shared header object placed in front of each non-empty group. A row's view type
 * is the ordinal of its ResultsAdapterItemType. Headers inflate item_header and all other rows
 * inflate item_browser_privacy, and only system rows get a click listener, which opens the browser
 * privacy screen. A header picks its title by looking at the row that follows it.
 */
package com.elravo.antivirus.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elravo.antivirus.activities.ScanningResultActivity;
import com.elravo.antivirus.adapter.IResultsAdapterItem.ResultsAdapterItemType;
import com.elravo.antivirus.iface.IProblem;
import com.elravo.antivirus.model.AppProblem;
import com.elravo.newapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the app problems, then the system problems, each under a header. Problem rows reuse the
 * browser privacy row.
 */
public class ResultsAdapter extends RecyclerView.Adapter<BrowserPrivacyAdapter.ViewHolder> {

    /** A header row. Its title names the kind of the rows below it. */
    private static final IResultsAdapterItem HEADER = new IResultsAdapterItem() {
        public ResultsAdapterItemType getType() {
            return ResultsAdapterItemType.Header;
        }
    };

    private ScanningResultActivity activity;
    /**
     * Rebuilt only by setProblems. Every header in it is followed by at least one problem row of
     * its own group.
     */
    private List<IResultsAdapterItem> items = new ArrayList<IResultsAdapterItem>();

    public ResultsAdapter(ScanningResultActivity activity, List<IProblem> problems) {
        this.activity = activity;
        setProblems(problems);
    }

    public void setProblems(List<IProblem> problems) {
        items.clear();
        for (IProblem.ProblemType type : IProblem.ProblemType.values()) {
            // Remembers where this group starts, so the header can be inserted in front of it once
            // the group is known to be non-empty. For example, [Sys, App] becomes [H, App] on the
            // first pass; the second pass starts at 2, adds Sys and inserts at 2, giving [H, App,
            // H, Sys].
            int header = items.size();
            for (IProblem problem : problems)
                if (problem.getType() == type)
                    items.add(new ResultsAdapterProblemItem(problem));
            if (items.size() > header)
                items.add(header, HEADER);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal serves as the view type, and onCreateViewHolder compares against the same
        // ordinals.
        return items.get(position).getType().ordinal();
    }

    @Override
    public BrowserPrivacyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == ResultsAdapterItemType.Header.ordinal() ? R.layout.item_header : R.layout.item_browser_privacy, parent, false);
        // The listener is attached once, when the holder is created, because the view type alone
        // marks a system row. App rows get no listener here.
        if (viewType == ResultsAdapterItemType.SystemMenace.ordinal())
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.showBrowserPrivacy();
                }
            });
        return new BrowserPrivacyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrowserPrivacyAdapter.ViewHolder holder, int position) {
        IResultsAdapterItem item = items.get(position);
        // Reading position + 1 stays in range because setProblems never leaves a header without a
        // following row.
        if (item.getType() == ResultsAdapterItemType.Header) {
            ((TextView) holder.itemView).setText(items.get(position + 1).getType() == ResultsAdapterItemType.AppMenace
                    ? R.string.app_problems : R.string.system_problems);
        } else if (item.getType() == ResultsAdapterItemType.SystemMenace) {
            holder.tvTitle.setText(R.string.browser_history);
            // The count fills the history_entries format, which gives "3 entries kept" for 3 in
            // the tests.
            holder.tvLink.setText(activity.getString(R.string.history_entries, ((ResultsAdapterProblemItem) item).getSystemProblem().getHistoryCount()));
        } else {
            AppProblem problem = ((ResultsAdapterProblemItem) item).getAppProblem();
            PackageManager pm = activity.getPackageManager();
            try {
                // The label and icon are looked up at bind time rather than at scan time, so they
                // reflect what is installed now.
                ApplicationInfo info = pm.getApplicationInfo(problem.getPackageName(), 0);
                holder.imgIcon.setImageDrawable(pm.getApplicationIcon(info));
                holder.tvTitle.setText(pm.getApplicationLabel(info));
            } catch (PackageManager.NameNotFoundException e) {
                // Uninstalled since the scan.
                holder.imgIcon.setImageDrawable(null);
                holder.tvTitle.setText(problem.getPackageName());
            }
            // For example, READ_SMS and CAMERA show as "android.permission.READ_SMS,
            // android.permission.CAMERA".
            holder.tvLink.setText(TextUtils.join(", ", problem.getPermissions()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
