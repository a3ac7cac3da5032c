/*
 * Loads and changes the data behind one article's detail screen: the article itself, its top-level
 * comments, and the actions of commenting, deleting a comment, praising, following, collecting and
 * creating a tutorial order. Each method except createOrderSnByTutorials reads the stored
 * authentication token from Hawk. Every method builds a new RetrofitHelper, asks it for a Flowable
 * and hands startObservable's result to addSubscription. Success goes to the matching
 * NewsDetailView callback and failure goes to showErrorMessage, both only while mView is non-null.
 * The code fixes no order between the calls.
 */
package com.example.newmidou.ui.News.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.NewsDetail;
import com.example.newmidou.bean.order.CreatTutorialOrderBean;
import com.example.newmidou.ui.News.view.NewsDetailView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {


    /**
     * Overwritten at the start of every request method, so it only holds the helper of the most
     * recent request, and nothing reads it between calls.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * 获取资讯详情
     */
    public void getArticleInfoDetails(int id) {
        // Read fresh for each request. If nothing is stored under this key, Hawk returns null and
        // null goes to the request.
        String authentication = Hawk.get("authentication");
        mRetrofitHelper = new RetrofitHelper();
        Flowable<NewsDetail> articleInfoDetails = mRetrofitHelper.getArticleInfoDetails(authentication, id);
        // The Flowable and its subscriber go to startObservable together, and whatever that
        // returns is handed to BasePresenter's addSubscription.
        addSubscription(mRetrofitHelper.startObservable(articleInfoDetails, new ResourceSubscriber<NewsDetail>() {
            @Override
            public void onNext(NewsDetail newsDetail) {
                // mView can be null when the reply arrives. The check skips delivery instead of
                // throwing.
                if (mView != null) {
                    mView.showDetail(newsDetail);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only the message text reaches the view. getMessage can be null, and
                // showErrorMessage then receives null.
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
     * 获取一级评论
     *
     * @param newsID
     * @param keywords
     * @param currentPage
     * @param showCount
     */
    public void getOneDynamicCommon(int newsID, int keywords, int currentPage, int showCount) {
        String authentication = Hawk.get("authentication");
        mRetrofitHelper = new RetrofitHelper();
        // newsID, keywords, currentPage and showCount are forwarded unchecked. This method does
        // not validate or clamp the paging values.
        Flowable<Comment> oneDynamicCommon = mRetrofitHelper.getOneDynamicCommon(authentication, newsID, keywords, currentPage, showCount);
        addSubscription(mRetrofitHelper.startObservable(oneDynamicCommon, new ResourceSubscriber<Comment>() {
            @Override
            public void onNext(Comment comment) {
                if (mView != null) {
                    mView.showComment(comment);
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
     * 删除评论
     *
     * @param userId
     * @param deleteid
     */
    public void deleteOneComment(int userId, int deleteid, int page) {
        String authentication = Hawk.get("authentication");
        mRetrofitHelper = new RetrofitHelper();
        // page travels with the delete request. The reply only goes to showDelete, and the
        // presenter does not reload the comment list itself.
        Flowable<Basemodel> flowable = mRetrofitHelper.deleteOneComment(authentication, userId, deleteid, page);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showDelete(basemodel);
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
     * Posts a comment with its parentId, classify, target user and author ids forwarded unchanged.
     * The Basemodel reply goes to showAddComment, and no comment list is refreshed here.
     */
    public void addCommentInfo(int id, int parentId, String content, int classify, int targetUserId, int userId) {
        String authentication = Hawk.get("authentication");
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.addCommentInfo(authentication, id, parentId, content, classify, targetUserId, userId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showAddComment(basemodel);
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
     * type, id and commentId are passed on as given together with the token, and the reply reaches
     * showParise.
     */
    public void setPraise(int type, int id, int commentId) {
        String authentication = Hawk.get("authentication");
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.setPraise(authentication, type, id, commentId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showParise(basemodel);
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
     * Sends userId and follow_UserId with the token. Whatever Basemodel comes back goes to
     * showFollow unchanged.
     */
    public void setFollow(int userId, int follow_UserId) {
        String authentication = Hawk.get("authentication");
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.setFollow(authentication, userId, follow_UserId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showFollow(basemodel);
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
     * Sends newsId and userId with the token, and the reply goes to showCollect. Any state the
     * collect request changes is left for the view to reflect.
     */
    public void collectArticle(int newsId, int userId) {
        String authentication = Hawk.get("authentication");
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.collectArticle(authentication, newsId, userId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showCollect(basemodel);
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

    public void createOrderSnByTutorials(int tutorialId) {
        // Unlike the other methods here, this one reads no token. Only tutorialId reaches the
        // helper.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<CreatTutorialOrderBean> flowable = mRetrofitHelper.createOrderSnByTutorials(tutorialId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<CreatTutorialOrderBean>() {
            @Override
            public void onNext(CreatTutorialOrderBean basemodel) {
                if (mView != null) {
                    mView.showCreatTutori(basemodel);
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
