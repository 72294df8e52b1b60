/*
 * Connects the refer screen to a ReferActivity with ButterKnife. bind finds the referral code
 * TextView and five clickable views: copy, toolbar back, and the three share buttons. Each
 * clickable view gets a debounced listener that calls the matching activity method. All five are
 * stored on the InnerUnbinder, so unbind can clear the referCode field and detach every listener.
 */
package com.jalnotia.amigos.androidlogin.feature.refer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class ReferActivity$$ViewBinder<T extends ReferActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so all six ids must be present in the activity's content view. The
    // quoted text only names the member in the failure message.
    view = finder.findRequiredView(source, R.id.refer_code, "field 'referCode'");
    target.referCode = finder.castView(view, R.id.refer_code, "field 'referCode'");
    view = finder.findRequiredView(source, R.id.copy_refer_code, "method 'copyReferCode'");
    unbinder.copyReferCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyReferCode();
      }
    });
    // The back arrow calls OnBackPressed, with a capital O, which is the activity's click handler.
    // That handler in turn calls the framework's onBackPressed.
    view = finder.findRequiredView(source, R.id.toolbar_back_back, "method 'OnBackPressed'");
    unbinder.toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.facebook_share, "method 'fbShare'");
    unbinder.facebookShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fbShare();
      }
    });
    view = finder.findRequiredView(source, R.id.whatsapp_share, "method 'whatsAppShare'");
    unbinder.whatsAppShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatsAppShare();
      }
    });
    view = finder.findRequiredView(source, R.id.sms_share, "method 'smsShare'");
    unbinder.smsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsShare();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReferActivity> implements Unbinder {
    private T target;

    View copyReferCodeView;

    View toolbarBackView;

    View facebookShareView;

    View whatsAppShareView;

    View smsShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is nulled after the first run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * referCode is the only bound field; the listeners are removed through the view references
     * stored during bind.
     */
    protected void unbind(T target) {
      target.referCode = null;

      copyReferCodeView.setOnClickListener(null);
      toolbarBackView.setOnClickListener(null);
      facebookShareView.setOnClickListener(null);
      whatsAppShareView.setOnClickListener(null);
      smsShareView.setOnClickListener(null);
    }
  }
}
