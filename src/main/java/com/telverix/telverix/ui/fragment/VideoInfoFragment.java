/*
 * Shows the friendly name of the connected cast device and opens CastPlayerActivity when the open
 * view is tapped; both read the shared StorageUtils.connectedDevice. The name is filled when
 * lazyLoad runs, and subscribeEvents attaches the fragment to the app event bus on the main
 * thread.
 */
package com.telverix.telverix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseCastFragment;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.ui.activity.CastPlayerActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VideoInfoFragment extends BaseCastFragment {
    @BindView(R.id.dctX)
    public TextView videoNameText;

    @Override
    protected int getLayoutId() {
        return R.layout.t23officers_selection;
    }

    @Override
    protected void lazyLoad() {
        getVideoContent();
    }

    /**
     * Leaves the text unchanged when no device is connected; any exception while reading the name
     * is caught and ignored.
     */
    public void getVideoContent() {
        try {
            if (StorageUtils.connectedDevice != null) {
                videoNameText
                        .setText(StorageUtils.connectedDevice.getFriendlyName());

            }
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.dduO})
    public void onOpenClick(View view) {
        switch (view.getId()) {
            case R.id.dduO:
                // Launches only when a device is connected and the fragment is still attached,
                // since getActivity() is null once detached.
                if (StorageUtils.connectedDevice != null) {
                    if (getActivity() != null) {
                        CastPlayerActivity.startMyActivity(getActivity(), "", 0,
                                false);
                    }
                }
                break;
        }
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are delivered on the Android main thread and errors go to EventBus.errorAction();
        // the returned Subscription lets its holder unsubscribe.
        return EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object e) {
                    }
                })
                .subscribe(EventBus.errorAction());
    }

    @Override
    protected void setViewText() {

    }
}
