package com.norsarix.library.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters. The screen attaches itself as mView when it is created and detaches on
 * destroy; detaching disposes every request still running, and mView is null from then on.
 */
public class BasePresenter<V> {

    protected V mView;

    private CompositeDisposable mCompositeDisposable;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    /**
     * Keeps a running request so that detach can dispose it.
     */
    protected void addSubscription(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
