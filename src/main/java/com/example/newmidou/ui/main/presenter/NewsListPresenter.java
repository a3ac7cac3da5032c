/*
 * Drives an article list screen: it loads article pages, sets praise, follows users and creates an
 * order for a tutorial, each as one request whose result goes to a matching NewsListView callback.
 * Every method follows the same path. It builds a RetrofitHelper and gets a Flowable, subscribes a
 * ResourceSubscriber that calls the view on onNext and showErrorMessage on onError, then registers
 * it via the inherited addSubscription. Every method except createOrderSnByTutorials reads the
 * value stored under the Hawk key "authentication" and passes it as the first argument. Praise and
 * follow carry the caller's list position through to the callback so the view knows which row the
 * result belongs to.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.order.CreatTutorialOrderBean;
import com.example.newmidou.ui.main.View.NewsListView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class NewsListPresenter extends BasePresenter<NewsListView> {

    /**
     * Replaced by every method before use; the helper from an earlier call is not reused.
     */
    private RetrofitHelper mRetrofitHelper;

    public NewsListPresenter(){

    }

    /**
     * 文章列表
     */
    public void getArticleInfoList(int articleCategoryId ,int page ,int pageSize, String startTime, String endTime,int orderType,int orderBy){
        // This overload passes an explicit pageSize; the other overload omits it and leaves the
        // page size to the helper.
        mRetrofitHelper = new RetrofitHelper();
        // The token is read from Hawk on every call rather than cached, so a value stored after
        // this presenter was created is used by the next request.
        Flowable< NewsListDto> flowable = mRetrofitHelper.getArticleInfoList(
                ((String)Hawk.get("authentication")),articleCategoryId,page,pageSize,startTime,endTime,orderType,orderBy);
        ResourceSubscriber<NewsListDto> subscriber = new ResourceSubscriber<NewsListDto>() {
            @Override
            public void onNext(NewsListDto newsListDto) {
                if (mView != null){
                   mView.showNewsListDto(newsListDto);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }

    /**
     * 文章列表
     */
    public void getArticleInfoList( int articleCategoryId,int page ,String startTime,String endTime,int orderType,int orderBy){
        // Same as the overload above minus pageSize; both deliver to showNewsListDto, so the view
        // cannot tell which overload produced a given result.
        mRetrofitHelper = new RetrofitHelper();
        Flowable< NewsListDto> flowable = mRetrofitHelper.getArticleInfoList(
                ((String)Hawk.get("authentication")),articleCategoryId,page,startTime,endTime,orderType,orderBy);
        ResourceSubscriber<NewsListDto> subscriber = new ResourceSubscriber<NewsListDto>() {
            @Override
            public void onNext(NewsListDto newsListDto) {
                if (mView != null){
                    mView.showNewsListDto(newsListDto);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }

    /**
     * 设置点赞
     */
    public void setPraise(final int position ,int tutorialsId, int type, int status){
        // position is final so the anonymous subscriber can capture it; it is not sent to the
        // server, only handed back with the result, so praising the item at index 3 ends in
        // showParise(result, 3).
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.setPraise(((String)
                Hawk.get("authentication")),tutorialsId,type,status);
        ResourceSubscriber<Basemodel> subscriber = new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null){
                    mView.showParise(basemodel,position);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }

    /**
     * 设置关注
     * @param position
     * @param userId
     * @param operationType
     */
    public void setFollow(final int position,int userId, int operationType){
        // As in setPraise, position is only echoed to showFollow; userId and operationType go to
        // the helper along with the token.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.setFollow(((String)Hawk.get("authentication")),userId,operationType);
        ResourceSubscriber<Basemodel> subscriber = new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null){
                    mView.showFollow(basemodel,position);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }

    /**
     * 创建教程订单
     * @param tutorialId
     */
    public void createOrderSnByTutorials(int tutorialId){
        // Unlike the other requests in this presenter, no Hawk token is passed; only tutorialId
        // goes to the helper, and the result reaches showCreatTutori.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<CreatTutorialOrderBean> flowable = mRetrofitHelper.createOrderSnByTutorials(tutorialId);
        ResourceSubscriber<CreatTutorialOrderBean> subscriber = new ResourceSubscriber<CreatTutorialOrderBean>() {
            @Override
            public void onNext(CreatTutorialOrderBean creatTutorialOrderBean) {
                if (mView != null){
                    mView.showCreatTutori(creatTutorialOrderBean);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }
}
