/*
 * Serves a master-auth list view with three requests. It loads game classifications by gameId,
 * deletes an auth entry by authId and validates a skill by skillId. Each method creates a
 * RetrofitHelper, starts the Flowable through startObservable and registers the subscription with
 * addSubscription. Results go to showGameClassify2, showDelete or showMaster, and errors go to
 * showErrorMessage. Only the delete call sends the Hawk token stored under "authentication".
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.ui.user.view.MasterAuthView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MasterAuthListPresenter extends BasePresenter<MasterAuthView> {
    private RetrofitHelper mRetrofitHelper;

    public void loadHomeGameClassify2(int gameId) {
        mRetrofitHelper = new RetrofitHelper();
        // This local is named baseModel, and so is the parameter of onNext below, which shadows it
        // inside the anonymous subscriber.
        Flowable<GameClassifyDto2> baseModel = mRetrofitHelper.getGameClassify(gameId);
        addSubscription(mRetrofitHelper.startObservable(baseModel, new ResourceSubscriber<GameClassifyDto2>() {
            @Override
            public void onNext(GameClassifyDto2 baseModel) {
                if (mView != null) {
                    mView.showGameClassify2(baseModel);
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
     * authId is sent with the token; position is only returned with the result in showDelete.
     */
    public void getvDeleteAuth(int authId, int position) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> baseModel = mRetrofitHelper.getvDeleteAuth(Hawk.get("authentication"), authId);
        addSubscription(mRetrofitHelper.startObservable(baseModel, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
                    mView.showDelete(baseModel, position);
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
     * skillId is sent without a token; position comes back in showMaster to mark the row.
     */
    public void validateSkills(int skillId, int position) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> baseModel = mRetrofitHelper.validateSkills(skillId);
        addSubscription(mRetrofitHelper.startObservable(baseModel, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
                    mView.showMaster(baseModel, position);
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
