/*
 * An image button that adds only the constructor used when the view is inflated from XML.
 */
package com.telverix.telverix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class ActionButton extends AppCompatImageButton {

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
