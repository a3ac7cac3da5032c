/*
 * Backs the login screen with three requests: a system article, phone and password login, and
 * third-party login. Each method stores a new RetrofitHelper in mRetrofitHelper, builds a
 * Flowable, starts it through startObservable and registers the subscriber with addSubscription.
 * Successes go to LoginView.showSystem or ShowLogin, and failures go to showErrorMessage. Only
 * third-party login inspects the response, diverting one status code to loginThirdError.
 */
package com.example.newmidou.ui.Login.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.Register;
import com.example.newmidou.ui.Login.view.LoginView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class LoginPresenter extends BasePresenter<LoginView> {

    private RetrofitHelper mRetrofitHelper;

    public void getSystemArticle(int article) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<ArticleDto> observable = mRetrofitHelper.getSystemArticle(article);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<ArticleDto>() {
            @Override
            public void onNext(ArticleDto articleDto) {
                if (mView != null) {
                    mView.showSystem(articleDto);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }
    /**
     * Sends phone and pwd as given; any Register from the server goes straight to ShowLogin,
     * whatever its status.
     */
    public void getLogin(String phone,String pwd) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Register> observable = mRetrofitHelper.getLogin(phone,pwd);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<Register>() {
            @Override
            public void onNext(Register register) {
                if (mView != null) {
                    mView.ShowLogin(register);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }
    /**
     * deviceToken is not declared final, yet the subscriber reads it; this compiles because it is
     * never reassigned and so is effectively final.
     */
    public void thirdLogin(String deviceToken,String openId,final String nickname,int system,final int thirdType) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Register> observable = mRetrofitHelper.thirdLogin(deviceToken,openId,nickname,system,thirdType);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<Register>() {
            @Override
            public void onNext(Register register) {
                if (mView != null) {

                    // Only this status string routes to loginThirdError, which receives
                    // deviceToken as its first argument and the thirdType of this call. Any other
                    // status goes to ShowLogin.
                    if(register.getStatus().equals("50000013")){
                        mView.loginThirdError(deviceToken,thirdType);
                    }else {
                        mView.ShowLogin(register);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // Network and parsing failures end here: the stack trace is printed and the
                // message, possibly null, is shown.
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
