/*
 * Binds the views of the l19length_path layout: a PreviewSurface, two layouts and a TextView. bind
 * finds three of them by ID and takes detailsLayout to be the LinearLayout root itself. inflate
 * builds the layout and hands its root to bind, and a missing child ends in a NullPointerException
 * naming its resource.
 */
package com.telverix.telverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telverix.telverix.R;
import com.telverix.telverix.ui.widget.PreviewSurface;

public final class L19lengthPathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewSurface surfaceWidget;

  /**
   * The same object as rootView, because bind casts the root instead of looking this view up.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView lengthLabel;

  private L19lengthPathBinding(@NonNull LinearLayout rootView,
      @NonNull PreviewSurface surfaceWidget, @NonNull LinearLayout detailsLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView lengthLabel) {
    this.rootView = rootView;
    this.surfaceWidget = surfaceWidget;
    this.detailsLayout = detailsLayout;
    this.bottomLayout = bottomLayout;
    this.lengthLabel = lengthLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L19lengthPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L19lengthPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached with addView below rather than by the inflater. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.l19length_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L19lengthPathBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dATg;
      PreviewSurface surfaceWidget = rootView.findViewById(id);
      if (surfaceWidget == null) {
        break missingId;
      }

      // Assigned without a lookup, so it cannot trigger the missing-view exception. A root of any
      // other type throws ClassCastException here, after surfaceWidget has already been found.
      LinearLayout detailsLayout = (LinearLayout) rootView;

      id = R.id.ddqz;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.deAu;
      TextView lengthLabel = rootView.findViewById(id);
      if (lengthLabel == null) {
        break missingId;
      }

      return new L19lengthPathBinding((LinearLayout) rootView, surfaceWidget, detailsLayout,
          bottomLayout, lengthLabel);
    }
    // id still holds the last lookup tried, because each assignment to id comes before its
    // findViewById. For example, it is R.id.ddqz if bottomLayout was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
