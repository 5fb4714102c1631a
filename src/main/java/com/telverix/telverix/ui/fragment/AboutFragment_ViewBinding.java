/*
 * Connects AboutFragment to its inflated layout. The constructor looks up three text views by id,
 * stores them in the fragment's fields, and wires four clickable views to onIconClick or
 * onLinkClick. unbind reverses this, so it must follow the constructor and can run only once.
 */
package com.telverix.telverix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class AboutFragment_ViewBinding
  implements Unbinder
{
  private AboutFragment target;
  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View firstLinkView;
  private View secondLinkView;
  private View firstIconView;
  private View secondIconView;
  
  @UiThread
  public AboutFragment_ViewBinding(AboutFragment fragment, View source)
  {
    this.target = fragment;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not a TextView.
    fragment.versionText = Utils.findRequiredViewAsType(source, R.id.dAFh, "", TextView.class);
    fragment.titleText = Utils.findRequiredViewAsType(source, R.id.dCLT, "", TextView.class);
    fragment.aboutText = Utils.findRequiredViewAsType(source, R.id.daVq, "", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ddTl, "method 'onIconClick'");
    firstIconView = view;
    // DebouncingOnClickListener drops a further click that arrives right after one it has just
    // handled, then forwards the clicked view to the handler.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onIconClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dadC, "method 'onIconClick'");
    secondIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onIconClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBbF, "");
    firstLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onLinkClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBBi, "");
    secondLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onLinkClick(v);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    AboutFragment target = this.target;
    // A second unbind finds target already null and fails rather than clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the fragment's view fields and the listeners stops either object from holding the
    // old view hierarchy after unbinding.
    this.target = null;
    target.versionText = null;
    target.titleText = null;
    target.aboutText = null;
    this.firstIconView.setOnClickListener(null);
    this.firstIconView = null;
    this.secondIconView.setOnClickListener(null);
    this.secondIconView = null;
    this.firstLinkView.setOnClickListener(null);
    this.firstLinkView = null;
    this.secondLinkView.setOnClickListener(null);
    this.secondLinkView = null;
  }
}
