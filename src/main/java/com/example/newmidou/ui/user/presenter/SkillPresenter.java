/*
 * Fetches the auth record for one user id and hands it to SkillView, sending the value Hawk stores
 * under authentication with the request. The request runs through a new RetrofitHelper registered
 * with addSubscription. The result and any error message reach the view only while mView is
 * non-null.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.ui.user.view.SkillView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class SkillPresenter extends BasePresenter<SkillView> {
    private RetrofitHelper mRetrofitHelper;

    /**
     * userId is passed as a String unchanged; an empty or null id is not checked here.
     */
    public void getUserAuth(String userId){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<UserAuthDto> getUsetAuth = mRetrofitHelper.getUserAuth(Hawk.get("authentication"),userId);
        addSubscription(mRetrofitHelper.startObservable(getUsetAuth, new ResourceSubscriber<UserAuthDto>() {

            @Override
            public void onNext(UserAuthDto userAuthDto) {
                if(mView!=null){
                    mView.showUserAuthDto(userAuthDto);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
