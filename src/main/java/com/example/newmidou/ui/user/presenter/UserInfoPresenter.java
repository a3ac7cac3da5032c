/*
 * Loads a user's profile and sends single-field profile updates (avatar, nickname, sex, location
 * and intro), each as its own network request whose result goes to UserInfoview. Every method
 * makes a new RetrofitHelper, asks it for a Flowable and registers a ResourceSubscriber with
 * addSubscription. The subscriber forwards the emitted value to a view method specific to that
 * request. No method here reads Hawk; each passes only the user id and the new values to the
 * helper. All errors end in the same showErrorMessage call, and onComplete does nothing.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.UserInfo;
import com.example.newmidou.ui.user.view.UserInfoview;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class UserInfoPresenter extends BasePresenter<UserInfoview> {
    /**
     * Each call replaces this field. Replacing it does not cancel requests already started,
     * because their subscribers never read it.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * 获取用户信息
     */
    public void getUserInfo(String id) {
        mRetrofitHelper = new RetrofitHelper();
        // The helper adds the stored token to this request; the updates below get it from the
        // caller.
        Flowable<UserInfo> userInfo = mRetrofitHelper.getUserInfo(id);

        addSubscription(mRetrofitHelper.startObservable(userInfo, new ResourceSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // The null check drops the profile if the view was detached while the request was
                // in flight.
                if (mView != null) {
                    mView.showUserInfo(userInfo);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed before the view check, so the failure is logged even
                // when no view is attached.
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
     * 修改头像
     */
    public void getHeadUrl(String id, String headUrl) {
        mRetrofitHelper = new RetrofitHelper();
        // headUrl is forwarded as given; this presenter makes no null or empty check on it.
        Flowable<Basemodel> hrad = mRetrofitHelper.getHeadUrl(id, headUrl);

        addSubscription(mRetrofitHelper.startObservable(hrad, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showHradurl(basemodel);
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
     * 更新昵称
     */
    public void getNIckName(String id, String nickName) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> nickname = mRetrofitHelper.getNIckName(id, nickName);

        addSubscription(mRetrofitHelper.startObservable(nickname, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    // Each update reports through its own show method, so a nickname result
                    // reaches only showNickname.
                    mView.showNickname(basemodel);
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
     * 更新性别
     */
    public void getSex(String id, int sex) {
        mRetrofitHelper = new RetrofitHelper();
        // sex travels as an int and is passed through untouched; this class does not interpret its
        // values.
        Flowable<Basemodel> sexs = mRetrofitHelper.getSex(id, sex);

        addSubscription(mRetrofitHelper.startObservable(sexs, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showSex(basemodel);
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
     * 更新所在地
     */
    public void getAddress(String id, String province, String city,String county,String address) {
        mRetrofitHelper = new RetrofitHelper();
        // The four location parts go to the helper in the same order as this method's parameters:
        // province, city, county, then address.
        Flowable<Basemodel> addres = mRetrofitHelper.getAddress(id, province,city,county,address);

        addSubscription(mRetrofitHelper.startObservable(addres, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showAddress(basemodel);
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
     * 更新简介
     */
    public void getIntro(String id, String intro ) {
        mRetrofitHelper = new RetrofitHelper();
        // As with the other updates, success reaches a view method of its own (showIntro), so each
        // edited field can refresh on its own.
        Flowable<Basemodel> introi = mRetrofitHelper.getIntro(id, intro);

        addSubscription(mRetrofitHelper.startObservable(introi, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showIntro(basemodel);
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
}
