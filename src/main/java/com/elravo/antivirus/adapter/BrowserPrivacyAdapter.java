/*
 * Backs a RecyclerView of browser history rows, each showing a title, URL and icon. It displays
 * the caller's list as is, so the fragment that owns it refills that same list and calls
 * notifyDataSetChanged to refresh.
 */
package com.elravo.antivirus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elravo.antivirus.model.BrowserHistory;
import com.elravo.antivirus.util.TypeFaceUtils;
import com.elravo.newapp.R;

import java.util.List;

public class BrowserPrivacyAdapter extends RecyclerView.Adapter<BrowserPrivacyAdapter.ViewHolder> {

    private Context context ;
    /**
     * Kept by reference, not copied; changes made by the caller show up after a notify call.
     */
    private List<BrowserHistory> browserHistories;

    public BrowserPrivacyAdapter(Context ctx, List<BrowserHistory> browserHistories)
    {
        this.context = ctx;
        this.browserHistories = browserHistories;
    }

    @Override
    public BrowserPrivacyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the custom layout
        View itemView = inflater.inflate(R.layout.item_browser_privacy, parent, false);

        // Return a new holder instance
        return new BrowserPrivacyAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BrowserPrivacyAdapter.ViewHolder holder, int position) {
        // Get the data model based on position
        BrowserHistory history = browserHistories.get(position);

        // The font is set again on every bind, for both the new and recycled holders.
        TypeFaceUtils.setNormal(context,holder.tvTitle);
        holder.tvTitle.setText(history.getTitle());

        TypeFaceUtils.setNormal(context,holder.tvLink);
        holder.tvLink.setText(history.getUrl());

        holder.imgIcon.setImageDrawable(history.getIcon());
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list, so it changes as soon as the owner changes the list.
        return browserHistories.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not call findViewById
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgIcon;
        public TextView tvTitle;
        public TextView tvLink;

        public ViewHolder(View itemView) {
            super(itemView);

            imgIcon = (ImageView) itemView.findViewById(R.id.iv_item_icon_app);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_item_result_title);
            tvLink = (TextView) itemView.findViewById(R.id.tv_item_result_detail);
        }
    }
}
