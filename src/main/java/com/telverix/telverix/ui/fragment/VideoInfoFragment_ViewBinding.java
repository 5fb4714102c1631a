/*
 * Binds VideoInfoFragment's name text view and forwards clicks on the open view to onOpenClick.
 * unbind clears both and throws if called a second time.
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

public class VideoInfoFragment_ViewBinding
  implements Unbinder
{
  private VideoInfoFragment target;
  private View openView;
  
  @UiThread
  public VideoInfoFragment_ViewBinding(VideoInfoFragment fragment, View source)
  {
    this.target = fragment;
    fragment.videoNameText = Utils.findRequiredViewAsType(source, R.id.dctX, "field 'videoNameText'", TextView.class);
    // source is reused for the open view, so any lookup that needs the layout root has to stay
    // above this line.
    source = Utils.findRequiredView(source, R.id.dduO, "");
    this.openView = source;
    source.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onOpenClick(v);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    VideoInfoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.videoNameText = null;
    // Removing the listener means a later click cannot reach a fragment whose views were unbound.
    this.openView.setOnClickListener(null);
    this.openView = null;
  }
}
