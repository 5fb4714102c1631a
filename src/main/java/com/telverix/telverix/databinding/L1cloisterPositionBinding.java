/*
 * Binds the views of the l1cloister_position layout, rooted in a ConstraintLayout, to typed public
 * fields: action buttons, a ViewFlipper, a PreviewSurface, an icon, a caption and several
 * container layouts. The inflate overloads build the layout from its resource and pass the root to
 * bind. bind checks each required child by ID in a fixed order. It then either calls the private
 * constructor with all of them or throws a NullPointerException naming the first absent one.
 * innerLayout is not looked up; it is the root cast to ConstraintLayout.
 */
package com.telverix.telverix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telverix.telverix.R;
import com.telverix.telverix.ui.widget.ActionButton;
import com.telverix.telverix.ui.widget.PreviewSurface;

/**
 * Every field is final and non-null once bind returns, and all of them refer into one inflated
 * tree, so a binding always describes the single tree it was bound from.
 */
public final class L1cloisterPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton buttonA;

  @NonNull
  public final ActionButton buttonB;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ActionButton buttonC;

  @NonNull
  public final ActionButton buttonD;

  @NonNull
  public final ActionButton buttonE;

  @NonNull
  public final ActionButton buttonF;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final ActionButton buttonG;

  /**
   * The same object as rootView: bind assigns the root here rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final PreviewSurface previewSurface;

  @NonNull
  public final ActionButton buttonH;

  @NonNull
  public final ActionButton buttonI;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ActionButton buttonJ;

  @NonNull
  public final ActionButton buttonK;

  @NonNull
  public final ActionButton buttonL;

  @NonNull
  public final ActionButton buttonM;

  @NonNull
  public final TextView captionLabel;

  @NonNull
  public final ActionButton buttonN;

  /**
   * Only stores references, in the parameter order bind uses. Swapping two arguments of the same
   * type, such as two ActionButtons, would still compile but wire up the wrong views.
   */
  private L1cloisterPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton buttonA, @NonNull ActionButton buttonB,
      @NonNull RelativeLayout topLayout, @NonNull ViewFlipper flipper,
      @NonNull ActionButton buttonC, @NonNull ActionButton buttonD,
      @NonNull ActionButton buttonE, @NonNull ActionButton buttonF,
      @NonNull RelativeLayout middleLayout, @NonNull ActionButton buttonG,
      @NonNull ConstraintLayout innerLayout, @NonNull PreviewSurface previewSurface,
      @NonNull ActionButton buttonH, @NonNull ActionButton buttonI,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView iconImage,
      @NonNull FrameLayout overlayFrame, @NonNull ActionButton buttonJ,
      @NonNull ActionButton buttonK, @NonNull ActionButton buttonL, @NonNull ActionButton buttonM,
      @NonNull TextView captionLabel, @NonNull ActionButton buttonN) {
    this.rootView = rootView;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
    this.topLayout = topLayout;
    this.flipper = flipper;
    this.buttonC = buttonC;
    this.buttonD = buttonD;
    this.buttonE = buttonE;
    this.buttonF = buttonF;
    this.middleLayout = middleLayout;
    this.buttonG = buttonG;
    this.innerLayout = innerLayout;
    this.previewSurface = previewSurface;
    this.buttonH = buttonH;
    this.buttonI = buttonI;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.overlayFrame = overlayFrame;
    this.buttonJ = buttonJ;
    this.buttonK = buttonK;
    this.buttonL = buttonL;
    this.buttonM = buttonM;
    this.captionLabel = captionLabel;
    this.buttonN = buttonN;
  }

  /**
   * Returns the root given to bind, which is also innerLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are created for the root, and the caller attaches
   * the view itself.
   */
  @NonNull
  public static L1cloisterPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L1cloisterPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params from parent
    // while the return value stays the layout's own root. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.l1cloister_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root stays attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static L1cloisterPositionBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so that a break leaves the failing ID here for the message.
    int id;
    // Breaking out of this labeled block is the only route to the throw, because the block
    // otherwise ends in a return.
    missingId: {
      id = R.id.dAFP;
      // Each lookup also checks the type on assignment, so a view with this ID but of another
      // class throws ClassCastException instead of breaking out.
      ActionButton buttonA = rootView.findViewById(id);
      if (buttonA == null) {
        break missingId;
      }

      id = R.id.dASd;
      ActionButton buttonB = rootView.findViewById(id);
      if (buttonB == null) {
        break missingId;
      }

      id = R.id.dBJe;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.dBKL;
      ViewFlipper flipper = rootView.findViewById(id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.dCbj;
      ActionButton buttonC = rootView.findViewById(id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.dCmA;
      ActionButton buttonD = rootView.findViewById(id);
      if (buttonD == null) {
        break missingId;
      }

      id = R.id.daJQ;
      ActionButton buttonE = rootView.findViewById(id);
      if (buttonE == null) {
        break missingId;
      }

      id = R.id.dbAP;
      ActionButton buttonF = rootView.findViewById(id);
      if (buttonF == null) {
        break missingId;
      }

      id = R.id.dbDM;
      RelativeLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.dbgf;
      ActionButton buttonG = rootView.findViewById(id);
      if (buttonG == null) {
        break missingId;
      }

      // Taken from the root, not found by ID, so it never breaks out. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only if the ten lookups above all
      // succeeded.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = R.id.dcdy;
      PreviewSurface previewSurface = rootView.findViewById(id);
      if (previewSurface == null) {
        break missingId;
      }

      id = R.id.dchH;
      ActionButton buttonH = rootView.findViewById(id);
      if (buttonH == null) {
        break missingId;
      }

      id = R.id.ddau;
      ActionButton buttonI = rootView.findViewById(id);
      if (buttonI == null) {
        break missingId;
      }

      id = R.id.dded;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ddpc;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ddrC;
      FrameLayout overlayFrame = rootView.findViewById(id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.deGX;
      ActionButton buttonJ = rootView.findViewById(id);
      if (buttonJ == null) {
        break missingId;
      }

      id = R.id.deQK;
      ActionButton buttonK = rootView.findViewById(id);
      if (buttonK == null) {
        break missingId;
      }

      id = R.id.defX;
      ActionButton buttonL = rootView.findViewById(id);
      if (buttonL == null) {
        break missingId;
      }

      id = R.id.deiL;
      ActionButton buttonM = rootView.findViewById(id);
      if (buttonM == null) {
        break missingId;
      }

      id = R.id.denO;
      TextView captionLabel = rootView.findViewById(id);
      if (captionLabel == null) {
        break missingId;
      }

      id = R.id.derJ;
      ActionButton buttonN = rootView.findViewById(id);
      if (buttonN == null) {
        break missingId;
      }

      // Reached only if all 22 lookups found their views. rootView is cast again for the root
      // field, which is the same object as innerLayout.
      return new L1cloisterPositionBinding((ConstraintLayout) rootView, buttonA, buttonB, topLayout,
          flipper, buttonC, buttonD, buttonE, buttonF, middleLayout, buttonG, innerLayout,
          previewSurface, buttonH, buttonI, bottomLayout, iconImage, overlayFrame, buttonJ,
          buttonK, buttonL, buttonM, captionLabel, buttonN);
    }
    // Example: if the lookups succeed up to captionLabel and it returns null, id equals R.id.denO
    // here. getResourceName turns it into the package:type/entry name used in the message, and
    // buttonN is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore never yields a partly filled binding; callers get this exception
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
