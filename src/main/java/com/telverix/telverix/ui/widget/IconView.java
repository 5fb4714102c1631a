/*
 * An image view that adds only the constructor used when the view is inflated from XML.
 */
package com.telverix.telverix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class IconView extends AppCompatImageView {

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
