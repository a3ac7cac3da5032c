/*
 * Handles phone verification and registration. It fetches a system article, requests an SMS code,
 * and registers either by phone, password, code, invite code and nickname, or by third-party
 * identity with device token, openId, nickname and head image. Each call follows the same pattern:
 * a new RetrofitHelper in mRetrofitHelper, a Flowable started through startObservable and added
 * with addSubscription, then the result passed to VerifyPhoneView if mView is still set. Both
 * registration paths report to ShowgRegist, so the view cannot tell from the callback which one
 * ran.
 */
package com.example.newmidou.ui.Login.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Register;
import com.example.newmidou.ui.Login.view.VerifyPhoneView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class VerifyPhonePresenter extends BasePresenter<VerifyPhoneView> {

    /**
     * Overwritten by every request method, so only the latest helper stays referenced.
     */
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
     * The type and system values are forwarded untouched; this presenter does not check them.
     */
    public void getSmsCode(String phone, int type,int system) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> observable = mRetrofitHelper.getSmsCode(phone,type,system);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showSmsCode(basemodel);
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
     * Parameters reach the helper in the same order: phone, pwd, captcha, inviteCode, nickname.
     * None are checked here, so empty strings are sent as they are.
     */
    public void getregist(String phone,String pwd,String captcha,String inviteCode,String nickname) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Register> observable = mRetrofitHelper.getregist(phone,pwd,captcha,inviteCode,nickname);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<Register>() {
            @Override
            public void onNext(Register register) {
                if (mView != null) {
                    mView.ShowgRegist(register);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }

            }

            // Completion does nothing; the Register result has already been handled in onNext.
            @Override
            public void onComplete() {

            }
        }));
    }
    /**
     * Unlike LoginPresenter.thirdLogin, this method does not inspect the response status before
     * ShowgRegist is called.
     */
    public void thirdRegister(int system,String deviceToken,String openId,String nickname,String headImg) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Register> observable = mRetrofitHelper.thirdRegister(system,deviceToken,openId,nickname,headImg);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<Register>() {
            @Override
            public void onNext(Register register) {
                if (mView != null) {
                    mView.ShowgRegist(register);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors from either registration route reach showErrorMessage, like those of the
                // other requests.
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
