/*
 * Binds the views of the k1solemnly_blur layout to typed fields, so callers can reach them without
 * doing their own lookups. Either inflate overload builds the view tree from the layout resource
 * and hands its root to bind. bind looks up each required child by ID, casts the root to
 * ConstraintLayout and passes everything to the private constructor. If any child is absent,
 * binding stops with a NullPointerException that names that ID's resource name, so no instance
 * ever holds a null field.
 */
package com.telverix.telverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telverix.telverix.R;
import com.telverix.telverix.ui.widget.ActionButton;
import com.telverix.telverix.ui.widget.PreviewSurface;

/**
 * Instances are built only by bind, after every lookup has succeeded. All fields are final and set
 * once, so a binding stays tied to the single view tree it was created from.
 */
public final class K1solemnlyBlurBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the same object as contentLayout, because bind uses
   * the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton actionButtonA;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ActionButton actionButtonB;

  @NonNull
  public final ActionButton actionButtonC;

  @NonNull
  public final ActionButton actionButtonD;

  @NonNull
  public final ActionButton actionButtonE;

  @NonNull
  public final SeekBar blurSeekBar;

  @NonNull
  public final PreviewSurface surfaceView;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ActionButton actionButtonF;

  @NonNull
  public final ActionButton actionButtonG;

  @NonNull
  public final ActionButton actionButtonH;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ActionButton actionButtonI;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final ActionButton actionButtonJ;

  @NonNull
  public final PreviewSurface secondSurfaceView;

  @NonNull
  public final ActionButton actionButtonK;

  /**
   * Only stores the references it receives and does no lookups or checks, so bind must already
   * have confirmed that each one is non-null.
   */
  private K1solemnlyBlurBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton actionButtonA, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleLabel, @NonNull TextView subtitleLabel,
      @NonNull RelativeLayout headerLayout, @NonNull ActionButton actionButtonB,
      @NonNull ActionButton actionButtonC, @NonNull ActionButton actionButtonD,
      @NonNull ActionButton actionButtonE, @NonNull SeekBar blurSeekBar,
      @NonNull PreviewSurface surfaceView, @NonNull FrameLayout previewFrame,
      @NonNull LinearLayout controlsLayout, @NonNull ActionButton actionButtonF,
      @NonNull ActionButton actionButtonG, @NonNull ActionButton actionButtonH,
      @NonNull RelativeLayout footerLayout, @NonNull ActionButton actionButtonI,
      @NonNull TextView valueLabel, @NonNull ActionButton actionButtonJ,
      @NonNull PreviewSurface secondSurfaceView, @NonNull ActionButton actionButtonK) {
    this.rootView = rootView;
    this.actionButtonA = actionButtonA;
    this.contentLayout = contentLayout;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.headerLayout = headerLayout;
    this.actionButtonB = actionButtonB;
    this.actionButtonC = actionButtonC;
    this.actionButtonD = actionButtonD;
    this.actionButtonE = actionButtonE;
    this.blurSeekBar = blurSeekBar;
    this.surfaceView = surfaceView;
    this.previewFrame = previewFrame;
    this.controlsLayout = controlsLayout;
    this.actionButtonF = actionButtonF;
    this.actionButtonG = actionButtonG;
    this.actionButtonH = actionButtonH;
    this.footerLayout = footerLayout;
    this.actionButtonI = actionButtonI;
    this.valueLabel = valueLabel;
    this.actionButtonJ = actionButtonJ;
    this.secondSurfaceView = secondSurfaceView;
    this.actionButtonK = actionButtonK;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view to show or attach for this
   * binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater creates no layout params for the root, and the caller must
   * attach the returned view itself.
   */
  @NonNull
  public static K1solemnlyBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K1solemnlyBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // false here and done by addView below, so the returned root is the layout's own root, not the
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.k1solemnly_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static K1solemnlyBlurBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it still holds the ID that came back null and
    // the code after the block can name it.
    int id;
    // A labeled block used as an early exit: any break skips the return and falls through to the
    // throw.
    missingId: {
      id = R.id.dAPE;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view of another class with this ID throws ClassCastException
      // instead of breaking out.
      ActionButton actionButtonA = rootView.findViewById(id);
      if (actionButtonA == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root itself. rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException, but only after actionButtonA has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.dBQd;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.dBuS;
      TextView subtitleLabel = rootView.findViewById(id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.dCDI;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.dCOd;
      ActionButton actionButtonB = rootView.findViewById(id);
      if (actionButtonB == null) {
        break missingId;
      }

      id = R.id.dCSS;
      ActionButton actionButtonC = rootView.findViewById(id);
      if (actionButtonC == null) {
        break missingId;
      }

      id = R.id.dCoB;
      ActionButton actionButtonD = rootView.findViewById(id);
      if (actionButtonD == null) {
        break missingId;
      }

      id = R.id.dCuJ;
      ActionButton actionButtonE = rootView.findViewById(id);
      if (actionButtonE == null) {
        break missingId;
      }

      id = R.id.daFM;
      SeekBar blurSeekBar = rootView.findViewById(id);
      if (blurSeekBar == null) {
        break missingId;
      }

      id = R.id.daJb;
      PreviewSurface surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.daYJ;
      FrameLayout previewFrame = rootView.findViewById(id);
      if (previewFrame == null) {
        break missingId;
      }

      id = R.id.dbNJ;
      LinearLayout controlsLayout = rootView.findViewById(id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.dbUL;
      ActionButton actionButtonF = rootView.findViewById(id);
      if (actionButtonF == null) {
        break missingId;
      }

      id = R.id.dbWe;
      ActionButton actionButtonG = rootView.findViewById(id);
      if (actionButtonG == null) {
        break missingId;
      }

      id = R.id.dbik;
      ActionButton actionButtonH = rootView.findViewById(id);
      if (actionButtonH == null) {
        break missingId;
      }

      id = R.id.dchG;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.ddLG;
      ActionButton actionButtonI = rootView.findViewById(id);
      if (actionButtonI == null) {
        break missingId;
      }

      id = R.id.ddWV;
      TextView valueLabel = rootView.findViewById(id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.ddfI;
      ActionButton actionButtonJ = rootView.findViewById(id);
      if (actionButtonJ == null) {
        break missingId;
      }

      id = R.id.deKM;
      PreviewSurface secondSurfaceView = rootView.findViewById(id);
      if (secondSurfaceView == null) {
        break missingId;
      }

      id = R.id.deMK;
      ActionButton actionButtonK = rootView.findViewById(id);
      if (actionButtonK == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast again for the private root
      // field, which is the same object as contentLayout.
      return new K1solemnlyBlurBinding((ConstraintLayout) rootView, actionButtonA, contentLayout,
          titleLabel, subtitleLabel, headerLayout, actionButtonB, actionButtonC, actionButtonD,
          actionButtonE, blurSeekBar, surfaceView, previewFrame, controlsLayout, actionButtonF,
          actionButtonG, actionButtonH, footerLayout, actionButtonI, valueLabel, actionButtonJ,
          secondSurfaceView, actionButtonK);
    }
    // Example: if the first eight lookups succeed and the ninth (blurSeekBar) returns null, id
    // still holds that ID here. getResourceName then turns it into the package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message carries the resource name, never a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
