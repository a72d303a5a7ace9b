/*
 * Butter Knife binder. bind creates an unbinder, which looks up R.id.toolbar in the source and
 * stores it in the target's toolbar field. unbind clears that field and forgets the target, so a
 * second unbind throws.
 */
package com.elravo.antivirus.base;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elravo.newapp.R;

/**
 * Binds the toolbar. Subclasses' binders extend this one.
 */
public class BaseToolbarActivity$$ViewBinder<T extends BaseToolbarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BaseToolbarActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The view is required, so Butter Knife fails here if the layout has no such id or the view
      // is not a Toolbar.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;

      this.target = null;
    }
  }
}
