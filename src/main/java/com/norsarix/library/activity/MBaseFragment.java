package com.norsarix.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norsarix.library.base.BasePresenter;
import com.norsarix.library.base.BaseView;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import butterknife.ButterKnife;

/**
 * Fragment counterpart of MBaseActivity, hosted by an MBaseActivity (mContext). The view of
 * getViewId is made once and kept: the first onCreateView binds it, creates the presenter named by
 * @CreatePresenter, then calls onGetBundle with the arguments, firstInit, init and initListener;
 * each later onCreateView hands back the same view and calls init only. A subclass that declares
 * @Subscribe methods (such as onEvent) is registered with EventBus until it is destroyed.
 */
public abstract class MBaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected MBaseActivity mContext;

    private View mRootView;
    private P mPresenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (MBaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getViewId(), container, false);
            ButterKnife.bind(this, mRootView);
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attach(this);
            }
            onGetBundle(getArguments());
            firstInit(savedInstanceState);
            init(savedInstanceState);
            initListener();
            if (hasSubscriberMethods()) {
                EventBus.getDefault().register(this);
            }
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            init(savedInstanceState);
        }
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        CreatePresenter annotation = getClass().getAnnotation(CreatePresenter.class);
        if (annotation == null || annotation.presenter().length == 0) {
            return null;
        }
        try {
            return (P) annotation.presenter()[0].newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create presenter of " + getClass().getName(), e);
        }
    }

    private boolean hasSubscriberMethods() {
        for (Class<?> c = getClass(); c != MBaseFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (Modifier.isPublic(method.getModifiers()) && method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Layout of this fragment. */
    protected abstract int getViewId();

    /** Receives the fragment's arguments (null when none were set). */
    protected abstract void onGetBundle(Bundle bundle);

    /** Runs once, when the view is first made. */
    protected abstract void firstInit(Bundle savedInstanceState);

    /** Runs each time the view is handed to the host. */
    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initListener();

    /**
     * EventBus events; subclasses that want them override this with @Subscribe.
     */
    public void onEvent(MessageEvent event) {
    }

    public P getPresenter() {
        return mPresenter;
    }

    /** Shows the host's loading dialog. */
    @Override
    public void showLoading() {
        mContext.showLoading();
    }

    /** Closes the host's loading dialog. */
    @Override
    public void hideLoading() {
        mContext.dismissLoading();
    }
}
