/*
 * Looks up ItemEditDialog's two TextViews and two EditTexts by id, and wires two clickable views,
 * found by id only, to onCancelClicked and onSaveClicked. unbind() nulls the fields and removes
 * those listeners.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

/**
 * Keeps the two click views so unbind() can detach their listeners; unbind() may run only once.
 */
public class ItemEditDialog_ViewBinding implements Unbinder {
  private ItemEditDialog target;

  private View cancelView;

  private View saveView;

  @UiThread
  public ItemEditDialog_ViewBinding(ItemEditDialog target) {
    // Defaults the search root to the dialog's decor view, so the layout must be set before this
    // runs or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemEditDialog_ViewBinding(final ItemEditDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dCxI, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dDUd, "field 'subtitleView'", TextView.class);
    target.idInput = Utils.findRequiredViewAsType(source, R.id.daDJ, "field 'idInput'", EditText.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.dCNf, "field 'nameInput'", EditText.class);
    // The cancel and save views get no dialog field; they are kept only here so unbind() can reach
    // them.
    view = Utils.findRequiredView(source, R.id.dCFi, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ddDK, "method 'onSaveClicked'");
    saveView = view;
    // The same debouncing wrapper as cancel filters quick repeat taps on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemEditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.idInput = null;
    target.nameInput = null;

    // Both views are non-null here because the constructor set them before any unbind() could run.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
