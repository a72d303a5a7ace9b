/*
 * Binds BrowserPrivacyFragment's list, two labels and clean button from its inflated view. The
 * unbinder keeps the target until unbind() clears those fields and itself.
 */
package com.elravo.antivirus.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elravo.newapp.R;

public class BrowserPrivacyFragment$$ViewBinder<T extends BrowserPrivacyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BrowserPrivacyFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or wrong type throws, with the quoted field name in the message.
      target.rv_browser_pricavy = finder.findRequiredViewAsType(source, R.id.rv_browser_pricavy, "field 'rv_browser_pricavy'", RecyclerView.class);
      target.tv_browser_privacy = finder.findRequiredViewAsType(source, R.id.tv_browser_privacy, "field 'tv_browser_privacy'", TextView.class);
      target.tv_clean = finder.findRequiredViewAsType(source, R.id.tv_clean, "field 'tv_clean'", TextView.class);
      // Bound as a plain View, since only visibility and clicks are used.
      target.clean = finder.findRequiredView(source, R.id.clean, "field 'clean'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target at the end makes a second unbind fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rv_browser_pricavy = null;
      target.tv_browser_privacy = null;
      target.tv_clean = null;
      target.clean = null;

      this.target = null;
    }
  }
}
