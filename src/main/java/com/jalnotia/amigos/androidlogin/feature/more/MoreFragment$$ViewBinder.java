/*
 * Connects a MoreFragment to its layout. bind finds the view with id more_recycler inside the
 * given source, casts it and stores it in the fragment's moreRecycler field, then returns an
 * unbinder. Calling unbind on that unbinder clears the field again, and it can do so only once
 * because it then drops its target.
 */
package com.jalnotia.amigos.androidlogin.feature.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The field name is passed so that the lookup's error for a missing view names moreRecycler.
    view = finder.findRequiredView(source, R.id.more_recycler, "field 'moreRecycler'");
    target.moreRecycler = finder.castView(view, R.id.more_recycler, "field 'moreRecycler'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MoreFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.moreRecycler = null;
    }
  }
}
