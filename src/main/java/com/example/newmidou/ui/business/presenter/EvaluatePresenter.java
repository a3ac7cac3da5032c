/*
 * Drives the order-evaluation screen with two independent requests. getCommentStaticInfo fetches a
 * CommentOrder and passes it to showLabel. getCommentOrder submits the scores, text and anonymity
 * flag and passes the server's Basemodel reply to showComment. Both report failures through
 * showErrorMessage and register their Disposable through addSubscription, so they can run in
 * either order or overlap.
 */
package com.example.newmidou.ui.business.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.CommentOrder;
import com.example.newmidou.ui.business.view.EvaluateView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

public class EvaluatePresenter extends BasePresenter<EvaluateView> {
    private RetrofitHelper mRetrofitHelper;

    /**
     * Takes no arguments; the response is passed to the view untouched.
     */
    public void getCommentStaticInfo() {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<CommentOrder> orderBean = mRetrofitHelper.getCommentStaticInfo();
        Disposable disposable = mRetrofitHelper.startObservable(orderBean, new ResourceSubscriber<CommentOrder>() {
            @Override
            public void onComplete() {


            }

            @Override
            public void onNext(CommentOrder orderDetail) {
                if (mView != null) {
                    // Skipped when no view is attached.
                    mView.showLabel(orderDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }

            }
        });
        addSubscription(disposable);
    }

    /**
     * All five values go to the helper exactly as received; score ranges, empty content and the
     * anonymous flag's values are not checked here, so callers must supply what the server
     * accepts.
     */
    public void getCommentOrder(int orderId, int serviceScore, int logisticsScore, String content, int anonymous) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> orderBean = mRetrofitHelper.getCommentOrder(orderId,serviceScore,logisticsScore,content,anonymous);
        Disposable disposable = mRetrofitHelper.startObservable(orderBean, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onComplete() {


            }

            @Override
            public void onNext(Basemodel orderDetail) {
                if (mView != null) {
                    // The reply is forwarded without inspecting its message; deciding success is
                    // left to the view.
                    mView.showComment(orderDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }

            }
        });
        addSubscription(disposable);
    }
}
