/*
 * A SurfaceView that adds only the constructor used when the view is inflated from XML.
 */
package com.telverix.telverix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class PreviewSurface extends SurfaceView {

    public PreviewSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
