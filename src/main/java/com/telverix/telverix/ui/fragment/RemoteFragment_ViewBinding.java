/*
 * Binds RemoteFragment's view fields to the inflated layout and forwards clicks from ten views to
 * the fragment's onControlClick. Most fields are plain lookups. Seven views are both stored in a
 * field and clickable, and three more are clickable with no field. Each clickable view is also
 * kept in a private field here so unbind can remove its listener. The constructor runs once per
 * view hierarchy before the fragment touches these fields, and unbind runs once afterwards.
 */
package com.telverix.telverix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;
import com.telverix.telverix.ui.widget.PowerButtonView;
import com.telverix.telverix.ui.widget.IconView;

public class RemoteFragment_ViewBinding
  implements Unbinder
{
  private RemoteFragment target;
  /**
   * Clickable views held only for unbind; each matches one listener set in the constructor.
   */
  private View castToggleView;
  private View toggleIconTopView;
  private View refreshView;
  private View adLabelView;
  private View castStatusView;
  private View toggleIconBottomView;
  private View helpView;
  private View firstControlView;
  private View secondControlView;
  private View thirdControlView;
  
  @UiThread
  public RemoteFragment_ViewBinding(RemoteFragment fragment, View source)
  {
    // target is stored first so that unbind has the fragment whose fields it must clear.
    this.target = fragment;
    fragment.deviceName = Utils.findRequiredViewAsType(source, R.id.dDzn, "", TextView.class);
    fragment.deviceList = Utils.findRequiredViewAsType(source, R.id.dAWg, "field 'deviceList'", RecyclerView.class);
    fragment.deviceCountText = Utils.findRequiredViewAsType(source, R.id.dcGe, "", TextView.class);
    fragment.noDeviceLayout = Utils.findRequiredViewAsType(source, R.id.dbwq, "", RelativeLayout.class);
    // For a view that is both a field and clickable, findRequiredView fetches it untyped, castView
    // checks its type and throws IllegalStateException on a mismatch, and the same instance then
    // gets the listener.
    View view = Utils.findRequiredView(source, R.id.dBYW, "field 'castToggleButton' and method 'onControlClick'");
    // castToggleButton is typed as the custom IconView, so the view under this id must be an
    // IconView or binding fails.
    fragment.castToggleButton = Utils.castView(view, R.id.dBYW, "", IconView.class);
    this.castToggleView = view;
    // DebouncingOnClickListener suppresses a click that arrives in quick succession after one it
    // has just handled, so a rapid double tap reaches onControlClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // Each clickable view forwards itself as v, so onControlClick receives the view that was
        // tapped.
        fragment.onControlClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcEN, "field 'toggleIconTop' and method 'onControlClick'");
    fragment.toggleIconTop = Utils.castView(view, R.id.dcEN, "field 'toggleIconTop'", ImageView.class);
    this.toggleIconTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onControlClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAOu, "field 'refreshIcon' and method 'onControlClick'");
    fragment.refreshIcon = Utils.castView(view, R.id.dAOu, "", ImageView.class);
    this.refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onControlClick(v);
      }
    });
    // Plain lookups: findRequiredViewAsType throws IllegalStateException if the id is missing from
    // source or the view is not of the given type.
    fragment.headerTitle = Utils.findRequiredViewAsType(source, R.id.dCAV, "", TextView.class);
    fragment.subtitleText = Utils.findRequiredViewAsType(source, R.id.ddLW, "", TextView.class);
    fragment.hintText = Utils.findRequiredViewAsType(source, R.id.dByY, "", TextView.class);
    fragment.remoteBackground = Utils.findRequiredViewAsType(source, R.id.dAru, "", RelativeLayout.class);
    fragment.adContainer = Utils.findRequiredViewAsType(source, R.id.dBeY, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ddGA, "field 'adLabelIcon' and method 'onControlClick'");
    fragment.adLabelIcon = Utils.castView(view, R.id.ddGA, "", ImageView.class);
    this.adLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onControlClick(v);
      }
    });
    // adLayout is a LinearLayout, while remoteControlLayout and searchLayout are
    // ConstraintLayouts; each declared type must match the layout's element.
    fragment.adLayout = Utils.findRequiredViewAsType(source, R.id.dDCe, "", LinearLayout.class);
    fragment.remoteControlLayout = Utils.findRequiredViewAsType(source, R.id.dAHx, "", ConstraintLayout.class);
    fragment.searchLayout = Utils.findRequiredViewAsType(source, R.id.dbfu, "", ConstraintLayout.class);
    // castStatusButton is typed as AppCompatImageButton; castView's check fails if the layout
    // holds another class.
    view = Utils.findRequiredView(source, R.id.dCPf, "field 'castStatusButton' and method 'onControlClick'");
    fragment.castStatusButton = Utils.castView(view, R.id.dCPf, "", AppCompatImageButton.class);
    this.castStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onControlClick(v);
      }
    });
    fragment.deviceSubName = Utils.findRequiredViewAsType(source, R.id.dafL, "", TextView.class);
    // Same pattern as above: find the view, cast it to ImageView, remember it for unbind, then
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.dddq, "field 'toggleIconBottom' and method 'onControlClick'");
    fragment.toggleIconBottom = Utils.castView(view, R.id.dddq, "", ImageView.class);
    this.toggleIconBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onControlClick(v);
      }
    });
    // The playback views (play/pause, seek bar, position and duration text, progress layout) are
    // bound without listeners here.
    fragment.playPauseButton = Utils.findRequiredViewAsType(source, R.id.daKe, "field 'playPauseButton'", IconView.class);
    fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.daHD, "field 'progressBar'", SeekBar.class);
    fragment.positionText = Utils.findRequiredViewAsType(source, R.id.dBLv, "field 'positionText'", TextView.class);
    fragment.durationText = Utils.findRequiredViewAsType(source, R.id.dBqi, "field 'durationText'", TextView.class);
    fragment.progressLayout = Utils.findRequiredViewAsType(source, R.id.dcDx, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dDxB, "field 'helpButton' and method 'onControlClick'");
    fragment.helpButton = Utils.castView(view, R.id.dDxB, "", IconView.class);
    this.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onControlClick(v);
      }
    });
    // powerButton is bound with the custom PowerButtonView type and gets no listener from this
    // class.
    fragment.powerButton = Utils.findRequiredViewAsType(source, R.id.dCoD, "", PowerButtonView.class);
    // These three views get a listener but no fragment field; only the private reference here lets
    // unbind detach it.
    view = Utils.findRequiredView(source, R.id.ddPi, "method 'onControlClick'");
    this.firstControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onControlClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dApz, "method 'onControlClick'");
    this.secondControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onControlClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbcE, "method 'onControlClick'");
    this.thirdControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onControlClick(v);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    RemoteFragment target = this.target;
    // A null target means unbind already ran; a second call throws instead of repeating the
    // clearing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Each field set in the constructor is reset so the fragment keeps no reference to the
    // destroyed layout; a field added to the constructor needs a matching reset here.
    target.deviceName = null;
    target.deviceList = null;
    target.deviceCountText = null;
    target.noDeviceLayout = null;
    target.castToggleButton = null;
    target.toggleIconTop = null;
    target.refreshIcon = null;
    target.headerTitle = null;
    target.subtitleText = null;
    target.hintText = null;
    target.remoteBackground = null;
    target.adContainer = null;
    target.adLabelIcon = null;
    target.adLayout = null;
    target.remoteControlLayout = null;
    target.searchLayout = null;
    target.castStatusButton = null;
    target.deviceSubName = null;
    target.toggleIconBottom = null;
    target.playPauseButton = null;
    target.progressBar = null;
    target.positionText = null;
    target.durationText = null;
    target.progressLayout = null;
    target.helpButton = null;
    target.powerButton = null;
    // Listeners are removed from all ten clickable views and the references dropped, so no click
    // can reach the fragment after unbinding.
    this.castToggleView.setOnClickListener(null);
    this.castToggleView = null;
    this.toggleIconTopView.setOnClickListener(null);
    this.toggleIconTopView = null;
    this.refreshView.setOnClickListener(null);
    this.refreshView = null;
    this.adLabelView.setOnClickListener(null);
    this.adLabelView = null;
    this.castStatusView.setOnClickListener(null);
    this.castStatusView = null;
    this.toggleIconBottomView.setOnClickListener(null);
    this.toggleIconBottomView = null;
    this.helpView.setOnClickListener(null);
    this.helpView = null;
    this.firstControlView.setOnClickListener(null);
    this.firstControlView = null;
    this.secondControlView.setOnClickListener(null);
    this.secondControlView = null;
    this.thirdControlView.setOnClickListener(null);
    this.thirdControlView = null;
  }
}
