/*
 * Wires ServiceDetailsActivity to its layout: bind looks up each required view by id, casts it
 * into the matching activity field, and attaches click listeners that call the activity's back and
 * booking handlers. The returned InnerUnbinder keeps the two clickable views so that unbind can
 * later null every bound field and detach those listeners. Each bind allows one unbind.
 */
package com.jalnotia.amigos.androidlogin.feature.services_details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class ServiceDetailsActivity$$ViewBinder<T extends ServiceDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails with an error naming the quoted field if the id is absent from the layout
    // passed as source or the view has the wrong type. Every id here must therefore exist in that
    // layout.
    target.toolBarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'"), R.id.toolbar_title, "field 'toolBarTitle'");
    target.tvShampooing = finder.castView(finder.findRequiredView(source, R.id.tv_shampooing, "field 'tvShampooing'"), R.id.tv_shampooing, "field 'tvShampooing'");
    target.tvWaterWashPrice = finder.castView(finder.findRequiredView(source, R.id.tv_water_Wash_price, "field 'tvWaterWashPrice'"), R.id.tv_water_Wash_price, "field 'tvWaterWashPrice'");
    target.ivWaterWash = finder.castView(finder.findRequiredView(source, R.id.iv_water_wash, "field 'ivWaterWash'"), R.id.iv_water_wash, "field 'ivWaterWash'");
    target.layoutWaterWash = finder.castView(finder.findRequiredView(source, R.id.layout_water_wash, "field 'layoutWaterWash'"), R.id.layout_water_wash, "field 'layoutWaterWash'");
    target.layoutDetailing = finder.castView(finder.findRequiredView(source, R.id.layout_detailing, "field 'layoutDetailing'"), R.id.layout_detailing, "field 'layoutDetailing'");
    target.layoutPackages = finder.castView(finder.findRequiredView(source, R.id.layout_packages, "field 'layoutPackages'"), R.id.layout_packages, "field 'layoutPackages'");
    target.packagesRecyclerview = finder.castView(finder.findRequiredView(source, R.id.packages_recyclerview, "field 'packagesRecyclerview'"), R.id.packages_recyclerview, "field 'packagesRecyclerview'");
    target.detailingRecyclerview = finder.castView(finder.findRequiredView(source, R.id.detailing_recyclerview, "field 'detailingRecyclerview'"), R.id.detailing_recyclerview, "field 'detailingRecyclerview'");
    target.tvNoService = finder.castView(finder.findRequiredView(source, R.id.tv_no_service, "field 'tvNoService'"), R.id.tv_no_service, "field 'tvNoService'");
    // The clickable views have no activity fields, so they are kept on the unbinder, which needs
    // them to remove the listeners later.
    unbinder.toolbarBackButton = finder.findRequiredView(source, R.id.toolbar_back_back, "method 'pageBack'");
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap does not run pageBack twice.
    unbinder.toolbarBackButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.pageBack();
      }
    });
    unbinder.washBookButton = finder.findRequiredView(source, R.id.button_water_wash_book, "method 'OnWashClick'");
    unbinder.washBookButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // The clicked view is passed through because OnWashClick takes a View parameter.
        target.OnWashClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity until unbind, plus the two views whose click listeners must be cleared.
   */
  protected static class InnerUnbinder<T extends ServiceDetailsActivity> implements Unbinder {
    private T target;

    View toolbarBackButton;

    View washBookButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because target is nulled after the first. The overridable unbind(T)
      // runs before that, so it still receives the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.tvShampooing = null;
      target.tvWaterWashPrice = null;
      target.ivWaterWash = null;
      target.layoutWaterWash = null;
      target.layoutDetailing = null;
      target.layoutPackages = null;
      target.packagesRecyclerview = null;
      target.detailingRecyclerview = null;
      target.tvNoService = null;

      // The stored views must have been set by bind before unbind runs, since their listeners are
      // removed here.
      toolbarBackButton.setOnClickListener(null);
      washBookButton.setOnClickListener(null);
    }
  }
}
