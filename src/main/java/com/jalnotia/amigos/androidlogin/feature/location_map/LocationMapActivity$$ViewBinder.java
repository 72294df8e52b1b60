/*
 * Connects a LocationMapActivity to its layout. bind looks up six views into the activity's fields
 * and attaches debounced listeners that forward the confirm, feedback send and feedback skip
 * buttons to OnConfirm, OnFeedbackSend and OnFeedbackSkip. The three buttons have no fields in the
 * activity, so the unbinder keeps them itself in order to clear their listeners. bind must run
 * after setContentView, as the activity does in onCreate.
 */
package com.jalnotia.amigos.androidlogin.feature.location_map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

/**
 * Binds the map, address, address type and feedback views and the confirm, send and skip clicks.
 * Every id is required, so a layout missing one fails at bind time.
 */
public class LocationMapActivity$$ViewBinder<T extends LocationMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each lookup. Each view is found first and then cast to its field's
    // type, so a wrong widget type in the layout fails with the field name in the message.
    View view;
    view = finder.findRequiredView(source, R.id.location_map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.location_map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_map_address, "field 'tvMapAddress'");
    target.tvMapAddress = finder.castView(view, R.id.tv_map_address, "field 'tvMapAddress'");
    view = finder.findRequiredView(source, R.id.rg_address_type, "field 'rgAddressType'");
    target.rgAddressType = finder.castView(view, R.id.rg_address_type, "field 'rgAddressType'");
    view = finder.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback'");
    target.layoutFeedback = finder.castView(view, R.id.layout_feedback, "field 'layoutFeedback'");
    view = finder.findRequiredView(source, R.id.feedback_rating, "field 'feedbackRating'");
    target.feedbackRating = finder.castView(view, R.id.feedback_rating, "field 'feedbackRating'");
    view = finder.findRequiredView(source, R.id.feedback_comment, "field 'feedbackComment'");
    target.feedbackComment = finder.castView(view, R.id.feedback_comment, "field 'feedbackComment'");
    // The description names the method, so a missing button is reported as the OnConfirm binding.
    view = finder.findRequiredView(source, R.id.button_confirm_location, "method 'OnConfirm'");
    unbinder.confirmButton = view;
    // Each click runs through a DebouncingOnClickListener, so a fast double tap on confirm does
    // not start two checks or two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnConfirm(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_send, "method 'OnFeedbackSend'");
    unbinder.feedbackSendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFeedbackSend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_skip, "method 'OnFeedbackSkip'");
    unbinder.feedbackSkipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFeedbackSkip(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity until unbind, and holds the three button views for the whole life of the
   * unbinder.
   */
  protected static class InnerUnbinder<T extends LocationMapActivity> implements Unbinder {
    private T target;

    View confirmButton;

    View feedbackSendButton;

    View feedbackSkipButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mapView = null;
      target.tvMapAddress = null;
      target.rgAddressType = null;
      target.layoutFeedback = null;
      target.feedbackRating = null;
      target.feedbackComment = null;

      // Only the buttons' listeners are cleared here. The buttons are not activity fields, so
      // nothing else in this code refers to them.
      confirmButton.setOnClickListener(null);
      feedbackSendButton.setOnClickListener(null);
      feedbackSkipButton.setOnClickListener(null);
    }
  }
}
