/*
 * Builds one shared OkHttp client and a Retrofit-generated WedApis service, then exposes one thin
 * method per server endpoint that forwards its arguments to that service and returns the resulting
 * Flowable. Constructing a RetrofitHelper runs initOkHttp and then getWedApiService, which fill
 * the static sOkHttpClient and sWedApis. Every endpoint method goes through sWedApis, so at least
 * one instance must be created before any of them is called. Some methods take the login token
 * from the caller, while others read it from Hawk under the key "authentication" at call time. A
 * returned Flowable can be passed to startObservable, which runs the request on an I/O thread and
 * delivers results on the Android main thread.
 */
package com.example.newmidou.api;

import com.example.newmidou.app.appApplication;
import com.example.newmidou.bean.ArticleDetailDto;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.CollectInfoDto;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.CommentDto;
import com.example.newmidou.bean.DepositOrderIdDto;
import com.example.newmidou.bean.DeviceVersionDto;
import com.example.newmidou.bean.DynamicDetailDto;
import com.example.newmidou.bean.DynamicList;
import com.example.newmidou.bean.DynamicListDto;
import com.example.newmidou.bean.FanceList;
import com.example.newmidou.bean.Follow;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.HomeBananer;
import com.example.newmidou.bean.HomeBean;
import com.example.newmidou.bean.HomeDetail;
import com.example.newmidou.bean.InviteDto;
import com.example.newmidou.bean.MasterAuth;
import com.example.newmidou.bean.MyTutorialsList;
import com.example.newmidou.bean.NewsDetail;
import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.OrderListDto;
import com.example.newmidou.bean.QuestionDto;
import com.example.newmidou.bean.ReceivePushOrderDto;
import com.example.newmidou.bean.RechargeDto;
import com.example.newmidou.bean.RecordOrder;
import com.example.newmidou.bean.Register;
import com.example.newmidou.bean.SearchHome;
import com.example.newmidou.bean.SearchRecommed;
import com.example.newmidou.bean.SecondDynamicCommonDto;
import com.example.newmidou.bean.StarLableDto;
import com.example.newmidou.bean.TokenDto;
import com.example.newmidou.bean.TutorCourse;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.bean.UserInfo;
import com.example.newmidou.bean.VisitList;
import com.example.newmidou.bean.live.Administrator;
import com.example.newmidou.bean.live.BlackorForbidden;
import com.example.newmidou.bean.live.ChatRoom;
import com.example.newmidou.bean.live.ChatRoomDetail;
import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordDetail;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.Recording;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.bean.notication.SystemDetailsDto;
import com.example.newmidou.bean.notication.UnReadOrderCountDto;
import com.example.newmidou.bean.order.CommentOrder;
import com.example.newmidou.bean.order.CreatTutorialOrderBean;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.bean.order.OrderSkill;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.example.newmidou.bean.order.WalletList;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.bean.user.StudentList;
import com.example.newmidou.bean.user.TeacherList;
import com.example.newmidou.utils.Httputils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no per-instance state: the client and the service live in static fields, so all instances
 * share whatever the most recent constructor built.
 */
public class RetrofitHelper {
    /**
     * Assigned only inside initOkHttp, and read by getWedApiService when the Retrofit instance is
     * built.
     */
    private static OkHttpClient sOkHttpClient;
    /**
     * Stays null until the first RetrofitHelper is constructed, and each endpoint method below
     * dereferences it without a check. A later construction replaces it for all instances.
     */
    private static WedApis sWedApis;



    /**
     * Returns the current base URL, which may differ from the one baked into sWedApis if setHost
     * was called after construction.
     */
    public static String getHost() {
        return HOST;
    }

    /**
     * Changes only the static string. sWedApis keeps the base URL it was built with until the next
     * constructor call runs getWedApiService again. Retrofit rejects a base URL whose path does
     * not end in "/", so a new host must keep the trailing slash.
     */
    public static void setHost(String host) {
        HOST = host;
    }

    /**
     * Evaluated once, when the class is first loaded, so appApplication.getApplication() must
     * already return the running application by then. The result is the app cache directory plus
     * "/data".
     */
    public static final String PATH_DATA = appApplication.getApplication().getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * Used as the OkHttp disk-cache directory, one level below PATH_DATA, for example
     * <cacheDir>/data/midou.
     */
    public static final String PATH_CACHE = PATH_DATA + "/midou";

    /**
     * Each construction rebuilds the shared client and service, so creating a second instance also
     * resets the disk-cache wiring and picks up any host set since.
     */
    public RetrofitHelper(){
        init();
    }
    /**
     * Order matters: initOkHttp must run first because getWedApiService hands sOkHttpClient to
     * Retrofit. Reversed, the first construction would pass a null client, and later ones would
     * keep the previous client.
     */
    private void init(){
        //初始化okhttp
        initOkHttp();
        //获取Api
        sWedApis = getWedApiService();

    }
    /**
     * 初始化okhttp
     */
    private  static void initOkHttp() {
        // This builder only ever receives the debug logging interceptor. The client that is
        // finally stored comes from the separate builder chain further down.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Httputils.isDebug() decides whether full request and response logging is attached here.
        if (Httputils.isDebug()) {
            // Log信息拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs request and response lines, headers and bodies, which can include
            // tokens and passwords sent as parameters.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            //设置 Debug Log 模式
            httpClientBuilder.addInterceptor(loggingInterceptor);
        }
        // 设置缓存路径
        File cacheFile = new File(PATH_CACHE);
        // 创建缓存大小的大小
        int cacheSize = 50 * 1024 * 1024;
        // 创建Cache
        Cache cache = new Cache(cacheFile, cacheSize);
        //设置缓存
        Interceptor cacheInterceptor= new Interceptor() {
            // Registered as a network interceptor below, so OkHttp invokes it only when a request
            // really goes to the network, not for responses served straight from the disk cache.
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The request as it arrives from the cache layer, after OkHttp has already decided
                // it must hit the network.
                Request request = chain.request();
                // Httputils.isNetworkConnected() is checked once before the request is sent and
                // again after the response arrives, so the two checks can disagree if connectivity
                // changes mid-request.
                if (!Httputils.isNetworkConnected()) {
                    request = request.newBuilder()
                            .build();
                }
                // Sends the request onward and blocks this I/O thread until the server answers or
                // a timeout set on the client fires.
                Response response = chain.proceed(request);
                if (Httputils.isNetworkConnected()) {
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .build();

                } else {
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .build();
                }
                // The response returned here is what the cache layer sees and may write into the
                // 50 MiB cache at PATH_CACHE.
                return response;
            }

        };

        //设置拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // This second logger is the one the stored client uses. It logs full bodies when
        // Httputils.isDebug() is true and nothing at NONE.
        loggingInterceptor.setLevel(Httputils.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        //设置OkHttp超时时间
        sOkHttpClient = httpClientBuilder.build();
        // This builder produces the client the app actually uses, with the cache interceptor on
        // the network side, the logger on the application side, and the disk cache. Connect
        // timeout is 60*1000 = 60,000 ms (60 s). Read and write timeouts are 300*1000 = 300,000 ms
        // (5 min), long enough for slow uploads. With retryOnConnectionFailure(true), OkHttp
        // quietly retries some connectivity failures, so a non-idempotent call can reach the
        // server more than once.
        sOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(cacheInterceptor)//添加缓存拦截器
                .addInterceptor(loggingInterceptor)//添加数据拦截器
                .cache(cache)
                .retryOnConnectionFailure(true)
                .connectTimeout(60*1000, TimeUnit.MILLISECONDS)
                .readTimeout(300*1000, TimeUnit.MILLISECONDS)
                .writeTimeout(300*1000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Default base URL, read by getWedApiService at build time. It is non-final so setHost can
     * replace it. It ends with "/", which Retrofit requires for relative endpoint paths.
     */
    private static String HOST = "https://www.service.example/bxpw/";
    /**
     * 初始化WedApis
     */
    private static WedApis getWedApiService() {
        // Gson turns each JSON response into the bean type declared on the WedApis method, and the
        // RxJava2 adapter lets those methods return Flowable. HOST is read at this moment, which
        // is why setHost needs a rebuild to take effect.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(sOkHttpClient)
                .baseUrl(HOST)
                .build()
                .create(WedApis.class);
    }


    /**
     * 通用观察者
     */
    public  ResourceSubscriber startObservable(Flowable flowable, ResourceSubscriber subscriber) {
        // The Retrofit Flowable is cold: nothing is sent until this subscribe. subscribeOn(io)
        // runs the blocking HTTP call on the I/O pool, and observeOn(mainThread) moves onNext,
        // onError and onComplete to the UI thread. subscribeWith returns the same subscriber it
        // was given, which is cast back so the caller can dispose it when a screen closes,
        // cancelling the in-flight request.
        return (ResourceSubscriber) flowable.subscribeOn(Schedulers.io())
                //请求完成后在主线程更显UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }
    /**
     * Like every wrapper below, this performs no I/O itself. It only builds the request Flowable,
     * and no token is sent, so it works before login.
     */
    public Flowable<Basemodel> getSmsCode(String phone, int platform, int flag) {
        return sWedApis.getSmsCode(phone,platform,flag);
    }

    public Flowable<Basemodel> getForget(String phone, String password, String smsCode) {
        return  sWedApis.getForget(phone,password, smsCode);
    }

    /**
     * Registration and login return a Register bean and need no stored token, which is why they
     * take no authentication argument.
     */
    public Flowable<Register> getregist(String phone, String password, String smsCode,String invitationUid, String nickName) {
        return  sWedApis.getregist(phone,password, smsCode,invitationUid,nickName);
    }

    public Flowable<Register> getLogin(String phone,String password) {
        return sWedApis.getLogin(phone,password);
    }

    /**
     * Takes no token; id and platform are passed through unchanged.
     */
    public Flowable<DeviceVersionDto> getDevice(int id, int platform) {
        return sWedApis.getDevice(id,platform);
    }


    public Flowable<HomeBananer> getBananer(int position) {
        return sWedApis.getBananer(position);
    }

    public Flowable<GameClassifyDto2> getGameClassify(int type) {
        // The token is read from Hawk on every call rather than cached, so a token saved after
        // login or phone change is used by the next request without rebuilding the helper.
        String authentication = Hawk.get("authentication");
        return sWedApis.getGameClassify(authentication,type);
    }

    public Flowable<DynamicListDto> getDynamiclist(int type, int page, int pageSize) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getDynamiclist(authentication,type,page,pageSize);
    }

    /**
     * Unlike the Hawk-reading methods, this and most methods below expect the caller to supply the
     * token explicitly. Coordinates are sent as double, longitude before latitude.
     */
    public Flowable<DynamicListDto> getNearbylist(String authentication, int page, int pageSize, double longitude, double latitude, int type) {
        return sWedApis.getNearbylist(authentication,page,pageSize, longitude, latitude,type);
    }

    public Flowable<DynamicListDto> getFollowlist(String authentication, int page, int pageSize) {
        return sWedApis.getFollowlist(authentication,page,pageSize);
    }

    public Flowable<UserInfo> getUserInfo(String userId) {
        // Hawk.get is generic, so its value is inferred as the String the WedApis parameter
        // expects.
        return sWedApis.getUserInfo(Hawk.get("authentication"), userId);
    }

    /**
     * page is a String here while the two trailing ints are both named pageSize-like. They are
     * forwarded strictly by position, so the order must match WedApis.getDynamicList.
     */
    public Flowable<DynamicList> getDynamicList(String authentication, String page, int pageSize, int pageSize1) {
        return sWedApis.getDynamicList(authentication,page,pageSize, pageSize1);
    }

    public Flowable<UserAuthDto> getUserAuth(String authentication, String page) {
        return sWedApis.getUserAuth(authentication,page);
    }

    public Flowable<Tutorialist> getTutorialist(String authentication, String page) {
        return sWedApis.getTutorialist(authentication,page);
    }

    public Flowable<Basemodel> getHeadUrl(String authentication, String headUrl) {
        return sWedApis.getHeadUrl(authentication,headUrl);
    }

    public Flowable<Basemodel> getNIckName(String authentication, String nickName) {
        return sWedApis.getNIckName(authentication,nickName);
    }

    public Flowable<Basemodel> getSex(String authentication, int sex) {
        return sWedApis.getSex(authentication,sex);
    }

    public Flowable<Basemodel> getAddress(String authentication, String province, String city, String district,String address) {
        return sWedApis.getAddress(authentication,province,city,district,address);
    }

    public Flowable<Basemodel> getIntro(String authentication, String intro) {
        return sWedApis.getIntro(authentication,intro);
    }

    public Flowable<Basemodel> getFeedback(String authentication, String content, String contact) {
        return sWedApis.getFeedback(authentication,content,contact);
    }

    public Flowable<QuestionDto> getQuestionArticleList() {
        return sWedApis.getQuestionArticleList();
    }

    public Flowable<ArticleDetailDto> getQuestionArticleDetail(String id) {
        return sWedApis.getQuestionArticleDetail(id);
    }

    public Flowable<ArticleDto> getSystemArticle(int articleId) {
        return sWedApis.getSystemArticle(articleId);
    }

    public Flowable<Basemodel> getUpdateOldPassword(String authentication, String oldPassword, String newPassword) {
        return sWedApis.getUpdateOldPassword(authentication, oldPassword, newPassword);
    }

    public Flowable<Basemodel> getPaySmsCode(String authentication, String phone, int type, int platform) {
        return sWedApis.getPaySmsCode(authentication, phone,type,platform);
    }

    public Flowable<Basemodel> getPaypassword(String authentication, String smsCode, String payPassword) {
        return sWedApis.getPaypassword(authentication, smsCode, payPassword);
    }

    public Flowable<Basemodel> getChangePhoneCode(String authentication, String phone) {
        return sWedApis.getChangePhoneCode(authentication, phone);
    }

    /**
     * The phone-change flow runs in two steps: getChangePhoneCode/getverifyChangePhone for the old
     * number, then getChangeNewPhoneCode/getverifyChangeNewPhone for the new one. Both verify
     * steps return a TokenDto.
     */
    public Flowable<TokenDto> getverifyChangePhone(String authentication, String phone, String smsCode) {
        return sWedApis.getverifyChangePhone(authentication, phone, smsCode);
    }

    public Flowable<Basemodel> getChangeNewPhoneCode(String authentication, String newPhone, String smsCode) {
        return sWedApis.getChangeNewPhoneCode(authentication, newPhone,smsCode);
    }

    public Flowable<TokenDto> getverifyChangeNewPhone(String authentication,String newPhone,String smsCode) {
        return sWedApis.getverifyChangeNewPhone(authentication,newPhone,smsCode);
    }

    public Flowable<Basemodel> changeAcceptDispatch(String authentication, int receiveSystemMessageStatus) {
        return sWedApis.changeAcceptDispatch(authentication,receiveSystemMessageStatus);
    }

    public Flowable<ReceivePushOrderDto> getAcceptDispatch(String authentication) {
        return sWedApis.getAcceptDispatch(authentication);
    }

    /**
     * Overload with a leading type filter. The seven-argument overload below omits type and calls
     * a different WedApis overload, so the two are not interchangeable.
     */
    public Flowable<NewsListDto> getArticleInfoList(String authentication, int type, int page, int pageSize, String keyword, String area, int sort, int sortType) {
        return sWedApis.getArticleInfoList(authentication, type,page,pageSize,keyword,area,sort,sortType);
    }
    public Flowable<NewsListDto> getArticleInfoList(String authentication,int page, int pageSize, String keyword, String area, int sort, int sortType) {
        return sWedApis.getArticleInfoList(authentication, page,pageSize,keyword,area,sort,sortType);
    }

    /**
     * Amount and other order fields go out as Strings, exactly as the caller formats them.
     */
    public Flowable<DepositOrderIdDto> getDepositOrderId(String authentication, String orderType,String transaction, String amount, String payType, String extra) {
        return sWedApis.getDepositOrderId(authentication,orderType,transaction,amount,payType,extra);
    }

    public Flowable<Basemodel> getvDeleteAuth(String authentication, int id) {
        return sWedApis.getvDeleteAuth(authentication,id);
    }

    /**
     * Submits a new master audit. getUpdataMaster below takes the same fields plus a leading
     * record id to update an existing one.
     */
    public Flowable<Basemodel> getAuditMaster(String authentication, long uid, String realName, int gender, String identifyCard, String mobile, String ordersSkills, String description, int masterId, String imageUrl) {
        return sWedApis.getAuditMaster(authentication,uid,realName,gender,identifyCard,mobile,ordersSkills,description,masterId,imageUrl);
    }

    public Flowable<Basemodel> getUpdataMaster(String authentication, long id, long uid, String realName, int gender, String identifyCard, String mobile, String ordersSkills, String description, int masterId, String imageUrl) {
        return sWedApis.getUpdataMaster(authentication,id,uid,realName,gender,identifyCard,mobile,ordersSkills,description,masterId,imageUrl);
    }

    public Flowable<MasterAuth> getMasterAuth(String authentication, long id) {
        return sWedApis.getMasterAuth(authentication,id);
    }

    public Flowable<InviteDto> getInvitationCodeInfo(String authentication) {
        return sWedApis.getInvitationCodeInfo(authentication);
    }

    public Flowable<Basemodel> getaddDynamic(String authentication, int type, String content, String longitude, String latitude, String imageUrl, String address, String street) {
        return sWedApis.getaddDynamic(authentication,type,content,longitude,latitude,imageUrl,address,street);
    }

    public Flowable<Basemodel> setPraise(String authentication, int type, int praiseId, int praiseType) {
        return sWedApis.setPraise(authentication,type,praiseId,praiseType);
    }

    public Flowable<Basemodel> setFollow(String authentication, int type, int id) {
        return sWedApis.setFollow(authentication,type,id);
    }

    /**
     * Same arguments as setFollow, but it returns a Follow bean instead of a plain Basemodel, for
     * callers that need the server's follow data.
     */
    public Flowable<Follow> setFollow2(String authentication, int type, int id) {
        return sWedApis.setFollow2(authentication,type,id);
    }

    public Flowable<BalanceDto> getBalance(String authentication) {
        return sWedApis.getBalance(authentication);
    }

    public Flowable<RechargeDto> getRechargePrice(String authentication, int position) {
        return sWedApis.getRechargePrice(authentication,position);
    }

    /**
     * Caller-supplied token with full paging and status. The two-argument getMyOrderList further
     * down reads the token from Hawk and sends only type and page.
     */
    public  Flowable<OrderListDto> getMyOrderList(String authentication, int type, int page, int pageSize, int status) {
        return sWedApis.getMyOrderList(authentication,type,page,pageSize,status);
    }

    /**
     * Reads the token from Hawk, unlike its neighbours that take it as a parameter.
     */
    public  Flowable<OrderSkill> getOrderMasterList(int id, int page, int pageSize, int status) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getOrderMasterList(authentication,id,page,pageSize,status);
    }
    public Flowable<FanceList> getFolloworFance(String token, int page, int pageSize, int type) {
        return sWedApis.getFolloworFance(token,page,pageSize,type);
    }

    public Flowable<VisitList> getVisitList(String authentication, int visitId, int page, int pageSize) {
        return sWedApis.getVisitList(authentication,visitId,page,pageSize);
    }

    public Flowable<SearchRecommed> getSearchRecommed(int type) {
        return sWedApis.getSearchRecommed(type);
    }

    public Flowable<SearchHome> getSearchHome(String authentication, int currentPage, int pageSize) {
        return sWedApis.getSearchHome(authentication,currentPage,pageSize);
    }

    public Flowable<NewsListDto> getInformationLike(String authentication, int page, int pageSize) {
        return sWedApis.getInformationLike(authentication,page,pageSize);
    }

    public Flowable<DynamicDetailDto> getDynamicDetails(String authentication, int id) {
        return sWedApis.getDynamicDetails(authentication,id);
    }

    public Flowable<Comment> getOneDynamicCommon(String authentication, int id, int authorId, int currentPage, int pageSize) {
        return sWedApis.getOneDynamicCommon(authentication,id,authorId,currentPage,pageSize);
    }

    public Flowable<Basemodel> deleteOneComment(String authentication, int id, int authorId, int dynamicId) {
        return sWedApis.deleteOneComment(authentication,id,authorId,dynamicId);
    }

    public Flowable<Basemodel> addCommentInfo(String authentication, int commentType, int commentId, String comment, int userId, int authorId, int dynamicId) {
        return sWedApis.addCommentInfo(authentication,commentType,commentId,comment,userId,authorId,dynamicId);
    }

    public Flowable<SecondDynamicCommonDto> getSecondDynamicCommon(String authentication, int id, int authorId, int currentPage, int pageSize) {
        return sWedApis.getSecondDynamicCommon(authentication,id,authorId,currentPage,pageSize);
    }

    public Flowable<NewsDetail> getArticleInfoDetails(String authentication, int id) {
        return sWedApis.getArticleInfoDetails(authentication,id);
    }

    public Flowable<Basemodel> collectArticle(String authentication, int id, int type) {
        return sWedApis.collectArticle(authentication,id,type);
    }

    public Flowable<CollectInfoDto> getMyCollectInfoList(String authentication, int currentPage, int pageSize) {
        return sWedApis.getMyCollectInfoList(authentication,currentPage,pageSize);
    }

    public Flowable<HomeBean> getHomeInformation(int type, int page) {
        return sWedApis.getHomeInformation(type,page);
    }

    /**
     * Despite its name, this forwards to WedApis.getMasterDetail, so the endpoint hit is the
     * master-detail one.
     */
    public Flowable<HomeDetail> getHomeDetail(String authentication, int id) {
        return sWedApis.getMasterDetail(authentication,id);
    }

    public Flowable<TutorCourse> getTutorCourse(int type, int page, int pageSize) {
        return sWedApis.getTutorCourse(type,page,pageSize);
    }

    public Flowable<StarLableDto> getCommentInfo(String authentication, int userId, int type) {
        return sWedApis.getCommentInfo(authentication,userId,type);
    }

    public Flowable<CommentDto> getComment(String authentication, int commentType, int userId, int type, int page, int pageSize) {
        return sWedApis.getComment(authentication,commentType,userId,type,page,pageSize);
    }

    public Flowable<MyTutorialsList> getMyTutorialsList(String authentication, int currentPage) {
        return sWedApis.getMyTutorialsList(authentication,currentPage);
    }

    public Flowable<StudentList> getMyApprenticeList(String authentication, int pageSize, int currentPage) {
        return sWedApis.getMyApprenticeList(authentication,pageSize,currentPage);
    }

    public Flowable<TeacherList> getMyMasterList(String authentication, int pageSize, int currentPage) {
        return sWedApis.getMyMasterList(authentication,pageSize,currentPage);
    }

    /**
     * Creating a course sends price as an int; editing via getEditTutorCourse adds the course id
     * and sends the price as unitPrice.
     */
    public Flowable<Basemodel> getsaveTutorCourse(String authentication, int price,String thermodynamic,String title, String remark) {
        return sWedApis.getsaveTutorCourse(authentication,price,thermodynamic,title,remark);
    }

    public Flowable<Basemodel> getEditTutorCourse(String authentication, int id, int unitPrice, String thermodynamic, String title, String courseIntroduction) {
        return sWedApis.getEditTutorCourse(authentication,id,unitPrice,thermodynamic,title,courseIntroduction);
    }


    public Flowable<Basemodel> getdeleteCourse(String authentication, int id) {
        return sWedApis.getdeleteCourse(authentication,id);
    }

    public Flowable<PayPassword> getPayPassword(String authentication) {
        return sWedApis.getPayPassword(authentication);
    }

    /**
     * Builds a payable order from the master, skill and demand. payOrder then settles it by
     * orderId with the pay password and pay method.
     */
    public Flowable<PayOrder> getpayOrder(int masterId, String demand, int skillId,int skills) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getpayOrder(authentication,masterId,demand,skillId,skills);
    }

    public Flowable<PayOrder> payOrder(long orderId, String payPassword, int payWay) {
        String authentication = Hawk.get("authentication");
        return sWedApis.payOrder(authentication,orderId,payPassword,payWay);
    }

    public Flowable<MineUser> getPersonalCenterInfo() {
        String authentication = Hawk.get("authentication");
        return sWedApis.getPersonalCenterInfo(authentication);
    }

    public Flowable<MineUser> getVisitorCount() {
        String authentication = Hawk.get("authentication");
        return sWedApis.getVisitorCount(authentication);
    }

    /**
     * Twelve caller arguments plus the Hawk token are forwarded strictly by position, so
     * latitude1, type1 and imageUrl1 fill the last three slots of WedApis.getaddArticleInfo.
     * Reordering either side silently mismatches them.
     */
    public Flowable<Basemodel> getaddArticleInfo(int id, int type, String title, String content, String imageUrl, double longitude, double latitude, String address, String street, int latitude1, int type1, double imageUrl1) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getaddArticleInfo(authentication,id,type,title,content,imageUrl,longitude,latitude,address,street,latitude1,type1,imageUrl1);
    }

    public Flowable<Basemodel> getDeleteInformation(int currentPage, int pageSize) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getDeleteInformation(authentication,currentPage,pageSize);
    }

    public Flowable<SkillBean> getMasterList(int id, int page, int pageSize, int status) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getMasterList(authentication,id,page,pageSize,status);
    }

    public Flowable<WalletList> getWalletLogList(int id, int page, int pageSize, int status) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getWalletLogList(authentication,id,page,pageSize,status);
    }

    public Flowable<NotificationDto> getUserMessageList(int currentPage, int pageSize, int messageType) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getUserMessageList(authentication,currentPage,pageSize,messageType);
    }

    public Flowable<Basemodel> getDeleteOrder(long orderId) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getDeleteOrder(authentication,orderId);
    }

    public Flowable<Basemodel> getCommentOrder(int id, int masterId, int orderStatus, String remark, int score) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getCommentOrder(authentication,id,masterId,orderStatus,remark,score);
    }

    public Flowable<CommentOrder> getCommentStaticInfo() {
        String authentication = Hawk.get("authentication");
        return sWedApis.getCommentStaticInfo(authentication);
    }

    /**
     * The boxed Long is passed through as is, so a null id reaches Retrofit unchecked.
     */
    public Flowable<OrderDetail> getMyOrderDetail(Long orderDetail) {
        return sWedApis.getMyOrderDetail(Hawk.get("authentication"),orderDetail);
    }

    /**
     * The refund methods that follow all read the token from Hawk and key on the same boxed order
     * id.
     */
    public Flowable<Basemodel> getApplyRefund(Long orderId, String refundReason, String refundRemark, String refundImages) {
        return sWedApis.getApplyRefund(Hawk.get("authentication"),orderId,refundReason,refundRemark,refundImages);
    }

    public Flowable<Basemodel> getRefundArbitration(Long orderId) {
        return sWedApis.getRefundArbitration(Hawk.get("authentication"),orderId);
    }

    public Flowable<Basemodel> cancelRefund(Long orderId) {
        return sWedApis.cancelRefund(Hawk.get("authentication"),orderId);
    }

    public Flowable<Basemodel> getWhetherToRefund(Long orderId, int status) {
        return sWedApis.getWhetherToRefund(Hawk.get("authentication"),orderId,status);
    }

    public Flowable<Basemodel> playRecord(Long id) {
        return sWedApis.playRecord(Hawk.get("authentication"), id);
    }

    public Flowable<Register> thirdLogin(String authorizerOpenId, String nickName, String portrait, int loginType, int sex) {
        return sWedApis.thirdLogin(authorizerOpenId,nickName,portrait,loginType,sex);
    }

    /**
     * Third-party registration takes loginType first, whereas thirdLogin above takes it fourth.
     * Each call must follow its own order.
     */
    public Flowable<Register> thirdRegister(int loginType,String authorizerOpenId,String invitationUid,String nickName, String portrait) {
        return sWedApis.thirdRegister(loginType,authorizerOpenId,invitationUid,nickName,portrait);
    }

    /**
     * Creates an order for a tutorial by id. tutorialsOrder then pays it with the pay password and
     * pay method, mirroring getpayOrder/payOrder.
     */
    public Flowable<CreatTutorialOrderBean> createOrderSnByTutorials(int id) {
        return sWedApis.createOrderSnByTutorials(Hawk.get("authentication"), id);
    }

    public Flowable<PayOrder> tutorialsOrder(long orderId, String payPassword, int payWay) {
        return sWedApis.tutorialsOrder(Hawk.get("authentication"), orderId,payPassword,payWay);
    }

    public Flowable<OrderListDto> getMyOrderList(int type, int page) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getMyOrderList(authentication,type,page);
    }

    /**
     * The chat-room methods below all read the token from Hawk and identify the room by an int id,
     * except updateTitle, which takes it as a String.
     */
    public Flowable<ChatRoom> openChatRoom(String roomName, String roomPassword) {
        return sWedApis.openChatRoom(Hawk.get("authentication"),roomName,roomPassword);
    }

    public Flowable<ChatRoomList> chatRoomList(int roomType, int page, int pageSize) {
        return sWedApis.chatRoomList(Hawk.get("authentication"),roomType,page,pageSize);
    }

    public Flowable<ChatRoomDetail> chatRoomDetail(int roomId) {
        return sWedApis.chatRoomDetail(Hawk.get("authentication"),roomId);
    }

    public Flowable<RoomUserList> getRoomUserList(int roomId) {
        return sWedApis.getRoomUserList(Hawk.get("authentication"),roomId);
    }

    public Flowable<Basemodel> leaveRoom(int roomId) {
        return sWedApis.leaveRoom(Hawk.get("authentication"),roomId);
    }

    public Flowable<Basemodel> quitRoom(int roomId) {
        return sWedApis.quitRoom(Hawk.get("authentication"),roomId);
    }

    public Flowable<Basemodel> setAdministrator(int roomId, int isCancel, int userId) {
        return sWedApis.setAdministrator(Hawk.get("authentication"),roomId,isCancel,userId);
    }

    public Flowable<Administrator> getAdministrator(int roomId) {
        return sWedApis.getAdministrator(Hawk.get("authentication"),roomId);
    }

    /**
     * The roodId parameter is forwarded into the room-id slot. blackorforbiddenFlag selects which
     * of the two lists the server returns.
     */
    public Flowable<BlackorForbidden> muteBlackList(int roodId, int currentPage, int pageSize, int blackorforbiddenFlag) {
        return sWedApis.muteBlackList(Hawk.get("authentication"),roodId,currentPage,pageSize,blackorforbiddenFlag);
    }

    public Flowable<Basemodel> muteBlack(int roomId, int isCancel, int masterId) {
        return sWedApis.muteBlack(Hawk.get("authentication"),roomId,isCancel,masterId);
    }

    public Flowable<Basemodel> cancelMuteBlack(int roomId, int isCancel, int muteId) {
        return sWedApis.cancelMuteBlack(Hawk.get("authentication"),roomId,isCancel,muteId);
    }

    public Flowable<Basemodel> updateTitle(String chatRoomId) {
        return sWedApis.updateTitle(Hawk.get("authentication"),chatRoomId);
    }

    /**
     * Returns a Recording bean. stopRecording later identifies the session by recordingNum and
     * reports its duration as a double.
     */
    public Flowable<Recording> startRecording() {
        return sWedApis.startRecording(Hawk.get("authentication"));
    }

    public Flowable<Basemodel> stopRecording(String recordingNum,double recordDuration) {
        return sWedApis.stopRecording(Hawk.get("authentication"),recordingNum,recordDuration);
    }

    /**
     * Start and end times are boxed Longs and are forwarded even when null. pageSize is passed
     * last, after the time range.
     */
    public Flowable<RecordList> getRoomPlaybackList(int roomId, int currentPage, Long startTime, Long endTime, int pageSize) {
        return sWedApis.getRoomPlaybackList(Hawk.get("authentication"),roomId,currentPage,startTime,endTime,pageSize);
    }

    public Flowable<RecordDetail> getSkillDetails(int masterId) {
        return sWedApis.getSkillDetails(Hawk.get("authentication"),masterId);
    }

    public Flowable<UnReadOrderCountDto> getUnReadMessageCount() {
        return sWedApis.getUnReadMessageCount(Hawk.get("authentication"));
    }

    public Flowable<PayOrder> createOrderSnByLivePlayback(Long orderId, String password, int payWay) {
        return sWedApis.createOrderSnByLivePlayback(Hawk.get("authentication"),orderId,password,payWay);
    }

    public Flowable<RecordOrder> getOrderPlaybackList(int page, int pageSize) {
        // Forwards pageSize ahead of page, the reverse of this method's own parameter order.
        // Callers still pass page first.
        return sWedApis.getOrderPlaybackList(Hawk.get("authentication"),pageSize,page);
    }

    /**
     * Besides payWay and price, the recharge call also forwards paging values.
     */
    public Flowable<PayOrder> rechargeOrder(int payWay, double price, int pageSize, int currentPage) {
        return sWedApis.rechargeOrder(Hawk.get("authentication"),payWay,price,pageSize,currentPage);
    }

    /**
     * withDraw sends an amount with the pay password, while getTiXian below sends only an amount.
     */
    public Flowable<Basemodel> withDraw(double price, String password) {
        return sWedApis.withDraw(Hawk.get("authentication"),price,password);
    }

    public Flowable<SystemDetailsDto> getSystemMessageDetail(long messageId) {
        return sWedApis.getSystemMessageDetail(Hawk.get("authentication"),messageId);
    }

    public Flowable<Basemodel> deleteUserMessage(String id) {
        return sWedApis.deleteUserMessage(Hawk.get("authentication"),id);
    }
    public Flowable<Basemodel> deletePlayback(long playbackId) {
        return sWedApis.deletePlayback(Hawk.get("authentication"),playbackId);
    }
    /**
     * The int named ossPath is forwarded unchanged with the Hawk token.
     */
    public Flowable<Basemodel>validateSkills(int ossPath) {
        return sWedApis.validateSkills(Hawk.get("authentication"),ossPath);
    }

    public Flowable<Basemodel> getTiXian(double amount) {
        return sWedApis.getTiXian(Hawk.get("authentication"),amount);
    }

    /**
     * orderId is an int while the second id is a long. Both are forwarded in order with the
     * complaint text.
     */
    public Flowable<Basemodel> getComplaint(int orderId, long id, String content) {
        String authentication = Hawk.get("authentication");
        return sWedApis.getComplaint(authentication,orderId,id,content);
    }
}
