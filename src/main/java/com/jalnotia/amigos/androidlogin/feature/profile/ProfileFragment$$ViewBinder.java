/*
 * Connects the profile layout to a ProfileFragment with ButterKnife. bind looks up four views by
 * id, casts them into the fragment's fields, and gives the edit_phone view a debounced click
 * listener that calls editPhone. The returned InnerUnbinder keeps the target and that clickable
 * view, so a single later unbind call can null the fields and detach the listener.
 */
package com.jalnotia.amigos.androidlogin.feature.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so each of these ids must exist in the layout passed as source.
    // The quoted text only names the member in the lookup's failure message.
    view = finder.findRequiredView(source, R.id.profile_option_recycler, "field 'profileRecycler'");
    target.profileRecycler = finder.castView(view, R.id.profile_option_recycler, "field 'profileRecycler'");
    view = finder.findRequiredView(source, R.id.profile_mobile_num, "field 'profileMobileNum'");
    target.profileMobileNum = finder.castView(view, R.id.profile_mobile_num, "field 'profileMobileNum'");
    view = finder.findRequiredView(source, R.id.profile_email, "field 'profileEmail'");
    target.profileEmail = finder.castView(view, R.id.profile_email, "field 'profileEmail'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "method 'editPhone'");
    // Kept on the unbinder because unbind must remove this listener later and has no other
    // reference to the view.
    unbinder.editPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPhone();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProfileFragment> implements Unbinder {
    private T target;

    View editPhoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null once the first call has cleared
      // everything.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.profileRecycler = null;
      target.profileMobileNum = null;
      target.profileEmail = null;
      target.userName = null;

      editPhoneView.setOnClickListener(null);
    }
  }
}
