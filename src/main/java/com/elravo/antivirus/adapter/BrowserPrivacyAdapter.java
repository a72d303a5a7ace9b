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

/**
 * Shows one row per browser history entry: icon, title and URL. The list is kept by reference, not
 * copied. Callers change it in place and then call notifyDataSetChanged.
 */
public class BrowserPrivacyAdapter extends RecyclerView.Adapter<BrowserPrivacyAdapter.ViewHolder> {

    private Context context ;
    private List<BrowserHistory> browserHistories;

    /**
     * ctx is used only to set fonts. Row layouts are inflated with the parent's context.
     */
    public BrowserPrivacyAdapter(Context ctx, List<BrowserHistory> browserHistori)
    {
        this.context = ctx;
        this.browserHistories = browserHistori;
    }

    @Override
    public BrowserPrivacyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.item_browser_privacy, parent, false);

        // Return a new holder instance
        BrowserPrivacyAdapter.ViewHolder viewHolder = new BrowserPrivacyAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BrowserPrivacyAdapter.ViewHolder holder, int position) {
        // Get the data model based on position
        BrowserHistory browser = browserHistories.get(position);

        TextView tvTitle = holder.tvTitle;
        // Set on every bind, including rows reused from earlier positions.
        TypeFaceUtils.setNormal(context,tvTitle);
        tvTitle.setText(browser.getTitle());

        TextView tvLink = holder.tvLink;
        TypeFaceUtils.setNormal(context,tvLink);
        tvLink.setText(browser.getUrl());

        ImageView imgIcon = holder.imgIcon;
        // Replaces any icon left from a reused row. A null icon clears it.
        imgIcon.setImageDrawable(browser.getIcon());
    }

    @Override
    public int getItemCount() {
        // Reads the shared list, so the count follows changes made in place.
        return browserHistories.size();
    }

    /**
     * Holds the three row views so binding does no view lookups.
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
