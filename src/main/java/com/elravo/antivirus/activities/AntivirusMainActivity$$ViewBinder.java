/*
 * Binds the main screen's TextViews and scan click for ButterKnife, on top of what the parent
 * binder sets up. The InnerUnbinder constructor does the binding, and unbind() later undoes it on
 * the same target.
 */
package com.elravo.antivirus.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elravo.antivirus.base.BaseToolbarActivity$$ViewBinder;
import com.elravo.newapp.R;

/**
 * Binds the activity's four TextViews and the scan click on top of the parent class's bindings.
 * iv_start_scan_anim is not bound here.
 */
public class AntivirusMainActivity$$ViewBinder<T extends AntivirusMainActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder must be kept to clear these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AntivirusMainActivity> extends BaseToolbarActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Holds the scan view only so unbind() can remove its click listener.
     */
    private View view2131755136;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.tv_info_storage = finder.findRequiredViewAsType(source, R.id.tv_info_storage, "field 'tv_info_storage'", TextView.class);
      target.tv_info_memory = finder.findRequiredViewAsType(source, R.id.tv_info_memory, "field 'tv_info_memory'", TextView.class);
      target.tv_percent_memory = finder.findRequiredViewAsType(source, R.id.tv_percent_memory, "field 'tv_percent_memory'", TextView.class);
      target.tv_percent_storage = finder.findRequiredViewAsType(source, R.id.tv_percent_storage, "field 'tv_percent_storage'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.iv_start_scan, "method 'onStartScan'");
      view2131755136 = view;
      // The debouncing listener ignores rapid repeat taps, so onStartScan runs once per burst of
      // clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onStartScan();
        }
      });
    }

    @Override
    public void unbind() {
      // Read into a local first, so the fields below are cleared on this reference whatever the
      // parent's unbind does to this.target.
      T target = this.target;
      super.unbind();

      target.tv_info_storage = null;
      target.tv_info_memory = null;
      target.tv_percent_memory = null;
      target.tv_percent_storage = null;

      // The anonymous listener captures target, so removing it releases the activity from the
      // view.
      view2131755136.setOnClickListener(null);
      view2131755136 = null;
    }
  }
}
