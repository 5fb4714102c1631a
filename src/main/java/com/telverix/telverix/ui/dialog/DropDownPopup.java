/*
 * Creates a focusable PopupWindow around a content view at nine tenths of the screen width. If an
 * anchor is given, the popup is shown below it right away.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telverix.telverix.base.App;
import com.telverix.telverix.util.ScreenUtils2;

public class DropDownPopup {

    public PopupWindow popupWindow;
    private View anchorView;
    private View contentView;
    public DropDownPopup(View contentView,View anchorView) {
        this.anchorView = anchorView;
        this.contentView = contentView;
            popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, true);

        // 获取布局的宽高
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Integer division comes first: a 1080-pixel screen gives 1080/10 = 108, then 108*9 = 972
        // pixels.
        popupWindow.setWidth(ScreenUtils2.getScreenWidth(App.getAppContext()) / 10*9);
        // With a null anchor the popup is only created, and the caller shows it through
        // getPopupWindow.
        if(anchorView != null) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }


}
