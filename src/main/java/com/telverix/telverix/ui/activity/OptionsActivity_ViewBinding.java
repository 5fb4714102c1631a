/*
 * Wires an OptionsActivity layout. It fills the header, message and five option-label fields, and
 * attaches a click listener to ten views that all call onOptionClicked. Five of the clickable
 * views are also stored in activity fields; the other five, including the close control, are kept
 * only in this binding. Every lookup is required, so construction fails with a message naming the
 * field or method if a view id is absent or has the wrong class. unbind clears the fields and
 * every listener, and throws if called a second time.
 */
package com.telverix.telverix.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class OptionsActivity_ViewBinding implements Unbinder {
  private OptionsActivity target;

  /**
   * One field per clickable view, held so unbind can detach each listener. The names follow the
   * index that onOptionClicked passes to InfoActivity, and viewClose is the control that finishes
   * the activity.
   */
  private View viewClose;

  private View viewOption0;

  private View viewOption8;

  private View viewOption1;

  private View viewOption3;

  private View viewOption2;

  private View viewOption4;

  private View viewOption5;

  private View viewOption6;

  private View viewOption7;

  @UiThread
  public OptionsActivity_ViewBinding(OptionsActivity target) {
    // Binds against the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionsActivity_ViewBinding(final OptionsActivity target, View source) {
    this.target = target;

    View view;
    target.messageView = Utils.findRequiredViewAsType(source, R.id.deDG, "field 'messageView'", TextView.class);
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.dAWV, "field 'headerLabel'", TextView.class);
    // For the labelled options, one lookup serves both the field and the listener, which is why
    // the failure message names both uses.
    view = Utils.findRequiredView(source, R.id.ddhB, "field 'option4Label' and method 'onOptionClicked'");
    target.option4Label = Utils.castView(view, R.id.ddhB, "field 'option4Label'", TextView.class);
    viewOption4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbot, "field 'option5Label' and method 'onOptionClicked'");
    target.option5Label = Utils.castView(view, R.id.dbot, "field 'option5Label'", TextView.class);
    viewOption5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbaU, "field 'option6Label' and method 'onOptionClicked'");
    target.option6Label = Utils.castView(view, R.id.dbaU, "field 'option6Label'", TextView.class);
    viewOption6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daRm, "field 'option7Label' and method 'onOptionClicked'");
    target.option7Label = Utils.castView(view, R.id.daRm, "field 'option7Label'", TextView.class);
    viewOption7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbgY, "field 'option8Label' and method 'onOptionClicked'");
    target.option8Label = Utils.castView(view, R.id.dbgY, "field 'option8Label'", TextView.class);
    viewOption8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClicked(v);
      }
    });
    // The close view and options 0 to 3 have no activity field, so only the method name appears in
    // the lookup's error text.
    view = Utils.findRequiredView(source, R.id.dAZe, "method 'onOptionClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dajF, "method 'onOptionClicked'");
    viewOption0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcKR, "method 'onOptionClicked'");
    viewOption1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAuE, "method 'onOptionClicked'");
    viewOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddxQ, "method 'onOptionClicked'");
    viewOption3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsActivity target = this.target;
    // target is nulled here, so it marks whether the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
    target.headerLabel = null;
    target.option4Label = null;
    target.option5Label = null;
    target.option6Label = null;
    target.option7Label = null;
    target.option8Label = null;

    // All ten listeners are removed, including those on views that have no activity field.
    viewOption4.setOnClickListener(null);
    viewOption4 = null;
    viewOption5.setOnClickListener(null);
    viewOption5 = null;
    viewOption6.setOnClickListener(null);
    viewOption6 = null;
    viewOption7.setOnClickListener(null);
    viewOption7 = null;
    viewOption8.setOnClickListener(null);
    viewOption8 = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewOption0.setOnClickListener(null);
    viewOption0 = null;
    viewOption1.setOnClickListener(null);
    viewOption1 = null;
    viewOption2.setOnClickListener(null);
    viewOption2 = null;
    viewOption3.setOnClickListener(null);
    viewOption3 = null;
  }
}
