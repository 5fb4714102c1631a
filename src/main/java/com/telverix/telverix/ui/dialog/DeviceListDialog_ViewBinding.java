/*
 * Wires DeviceListDialog's nineteen annotated view fields and its three click handlers to views
 * looked up by id, and clears them on unbind. The one-argument form searches the dialog window's
 * decor view. Each lookup throws if the id is absent or the view has another type, so the layout
 * must contain every id. footerLayout and priceText are also click targets, while the close view
 * is looked up only for its click and has no field. Views with listeners are kept so unbind can
 * detach them; unbind also nulls every field and refuses to run twice.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;
import com.telverix.telverix.ui.widget.IconView;

public class DeviceListDialog_ViewBinding implements Unbinder {
    private DeviceListDialog target;

    /**
     * These three views are kept solely so unbind can remove their click listeners.
     */
    private View footerClickView;

    private View priceClickView;

    private View closeClickView;

    @UiThread
    public DeviceListDialog_ViewBinding(DeviceListDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceListDialog_ViewBinding(final DeviceListDialog target, View source) {
        this.target = target;

        View view;
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.dAmH, "", IconView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ddWZ, "field 'titleText'", TextView.class);
        target.deviceCountText = Utils.findRequiredViewAsType(source, R.id.dCry, "", TextView.class);
        target.deviceList = Utils.findRequiredViewAsType(source, R.id.dblk, "", RecyclerView.class);
        target.noticeText = Utils.findRequiredViewAsType(source, R.id.dBgm, "", TextView.class);
        target.hintText = Utils.findRequiredViewAsType(source, R.id.dBfQ, "", TextView.class);
        // The footer view is fetched once, cast to RelativeLayout for its field, and given a
        // debounced click that calls onFooterClick.
        view = Utils.findRequiredView(source, R.id.dDJy, "field 'footerLayout' and method 'onFooterClick'");
        target.footerLayout = Utils.castView(view, R.id.dDJy, "", RelativeLayout.class);
        footerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onFooterClick();
            }
        });
        target.footnoteText = Utils.findRequiredViewAsType(source, R.id.dCgB, "", TextView.class);
        target.infoText = Utils.findRequiredViewAsType(source, R.id.dDJi, "", TextView.class);
        target.headlineText = Utils.findRequiredViewAsType(source, R.id.ddvu, "field 'headlineText'", TextView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dDYC, "", TextView.class);
        target.benefitText = Utils.findRequiredViewAsType(source, R.id.dAaS, "", TextView.class);
        target.tipText = Utils.findRequiredViewAsType(source, R.id.ddHZ, "", TextView.class);
        target.versionText = Utils.findRequiredViewAsType(source, R.id.ddkG, "", TextView.class);
        target.helpLink = Utils.findRequiredViewAsType(source, R.id.dAbC, "", TextView.class);
        // priceText is bound the same way, so a tap on the price label goes to onPriceClick, which
        // either retries the query or starts the purchase.
        view = Utils.findRequiredView(source, R.id.deAY, "field 'priceText' and method 'onPriceClick'");
        target.priceText = Utils.castView(view, R.id.deAY, "", TextView.class);
        priceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onPriceClick();
            }
        });
        target.policyLink = Utils.findRequiredViewAsType(source, R.id.dCbs, "", TextView.class);
        target.priceContainer = Utils.findRequiredViewAsType(source, R.id.daYW, "field 'priceContainer'", LinearLayout.class);
        target.trialLayout = Utils.findRequiredViewAsType(source, R.id.daaa, "field 'trialLayout'", RelativeLayout.class);
        // No cast is needed here because nothing stores this view; any view type with this id
        // works for the close click.
        view = Utils.findRequiredView(source, R.id.dczL, "");
        closeClickView = view;
        // Like the other wrappers, this ignores extra taps in quick succession, so a double tap
        // calls onCloseClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onCloseClick();
            }
        });
    }

    /**
     * Nulling target first makes a second call throw. The fields are then released, and the three
     * listeners are removed so the views no longer call into the dialog.
     */
    @CallSuper
    @Override
    public void unbind() {
        DeviceListDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iconImage = null;
        target.titleText = null;
        target.deviceCountText = null;
        target.deviceList = null;
        target.noticeText = null;
        target.hintText = null;
        target.footerLayout = null;
        target.footnoteText = null;
        target.infoText = null;
        target.headlineText = null;
        target.descriptionText = null;
        target.benefitText = null;
        target.tipText = null;
        target.versionText = null;
        target.helpLink = null;
        target.priceText = null;
        target.policyLink = null;
        target.priceContainer = null;
        target.trialLayout = null;

        footerClickView.setOnClickListener(null);
        footerClickView = null;
        priceClickView.setOnClickListener(null);
        priceClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
