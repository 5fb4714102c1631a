/*
 * Wraps a view in a focusable PopupWindow and shows it below the anchor straight from the
 * constructor, with no separate show call; callers reach the window through the public field or
 * the getter.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class AnchoredPopup {
    public PopupWindow popupWindow;
    private View anchor;
    private View content;
    public AnchoredPopup(int directionHorizontal, View popupView, View anchor) {
        this.anchor = anchor;
        content = popupView;
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (anchor != null) {
            // Zero keeps the default drop-down position; any other value is an x offset in pixels,
            // with y left at 0. A null anchor builds the window but never shows it.
            if (directionHorizontal == 0 )
                popupWindow.showAsDropDown(anchor);
                else {
                popupWindow.showAsDropDown(anchor, directionHorizontal, 0);
            }
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
