/*
 * Binds FeedbackFragment's six view fields to their views in the inflated layout and routes clicks
 * on the submit view to submitFeedback. unbind clears the fields and the listener and may run only
 * once.
 */
package com.telverix.telverix.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class FeedbackFragment_ViewBinding
  implements Unbinder
{
  private FeedbackFragment target;
  private View submitView;
  
  @UiThread
  public FeedbackFragment_ViewBinding(FeedbackFragment fragment, View source)
  {
    this.target = fragment;
    // Each lookup throws IllegalStateException if its id is missing or the view has a different
    // type.
    fragment.adviceInput = Utils.findRequiredViewAsType(source, R.id.dcKc, "", EditText.class);
    fragment.emailInput = Utils.findRequiredViewAsType(source, R.id.ddaB, "", EditText.class);
    fragment.subHeaderText = Utils.findRequiredViewAsType(source, R.id.dbmh, "field 'subHeaderText'", TextView.class);
    fragment.headerText = Utils.findRequiredViewAsType(source, R.id.dBdt, "", TextView.class);
    fragment.noticeText = Utils.findRequiredViewAsType(source, R.id.dCWp, "", TextView.class);
    fragment.contactText = Utils.findRequiredViewAsType(source, R.id.dDZG, "", TextView.class);
    // The source parameter is reused to hold the submit view, so any lookup that needs the layout
    // root must come before this line.
    source = Utils.findRequiredView(source, R.id.dAul, "method 'submitFeedback'");
    this.submitView = source;
    source.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // The clicked view is not passed on, since submitFeedback takes no arguments.
        fragment.submitFeedback();
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    FeedbackFragment target = this.target;
    // Throws if the bindings were already cleared, so a second unbind fails loudly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.adviceInput = null;
    target.emailInput = null;
    target.subHeaderText = null;
    target.headerText = null;
    target.noticeText = null;
    target.contactText = null;
    this.submitView.setOnClickListener(null);
    this.submitView = null;
  }
}
