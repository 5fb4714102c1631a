/*
 * Base for fragments: it inflates getLayoutId without attaching it to the container, since the
 * fragment manager adds the view. When the view exists it binds views and sets text, and it calls
 * lazyLoad once per view, on the first onResume after that view is created.
 */
package com.telverix.telverix.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * 页面基类：加载布局、绑定控件、设置文字，可见时加载数据
 */
public abstract class BasePermissionFragment extends Fragment {

    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void setViewText();

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // views stay bound after the page goes: answers that arrive later may still set them
        ButterKnife.bind(this, view);
        setViewText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag stops later resumes of the same view from loading again.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset with the view, so a recreated view loads its data again on its next resume.
        loaded = false;
    }
}
