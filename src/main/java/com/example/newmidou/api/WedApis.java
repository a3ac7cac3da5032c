/*
 * Declares the app's HTTP API as a Retrofit service interface: each method maps to one server
 * path, sends its arguments as form fields, and returns an RxJava Flowable that emits the parsed
 * response bean. Calls that need a logged-in user pass the session string in a "sessionId" header,
 * while login, registration, SMS code, banner, update check and search calls send no header.
 * Several server paths are declared more than once, and each declaration sends a different set of
 * fields or parses the reply into a different bean. One example is the profile edit path, which is
 * split into single-field setters.
 */
package com.example.newmidou.api;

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

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WedApis {
    //快速登录
    @FormUrlEncoded
    @POST("api/user/login.json")
    Flowable<Register> getLogin(@Field("phone") String phone, @Field("password") String password);
    //注册
    @FormUrlEncoded
    @POST("api/user/registrationPhone.json")
    Flowable<Register> getregist(@Field("phone") String phone, @Field("password") String password, @Field("code") String code, @Field("city") String city, @Field("invitationCode") String invitationCode);
    //获取短信验证码
    @FormUrlEncoded
    @POST("api/user/getCode.json")
    Flowable<Basemodel> getSmsCode(@Field("phone") String phone,@Field("type") int type,@Field("third") int third);
    //获取首页详情
    @FormUrlEncoded
    @POST("api/home/getHomeInformation.json")
    Flowable<HomeBean> getHomeInformation(@Field("pageSize")int pageSize, @Field("pageNumber")int pageNumber);
    //获取角色列表
    @FormUrlEncoded
    @POST("api/home/getMasterList.json")
    Flowable<SkillBean> getMasterList(@Header("sessionId") String sessionid, @Field("classifyId") int classifyId, @Field("pageSize")int pageSize, @Field("pageNumber")int pageNumber , @Field("chargeStatus") int chargeStatus);
    //获取banner广告链接
    @FormUrlEncoded
    @POST("api/home/getAd.json")
    Flowable<HomeBananer> getBananer(@Field("position") int position);
    //获取角色详细详情
    @FormUrlEncoded
    @POST("api/home/getMasterDetail.json")
    Flowable<HomeDetail> getMasterDetail(@Header("sessionId") String sessionid, @Field("authId") int authId);
    //搜索首页
    @FormUrlEncoded
    @POST("api/home/search.json")
    Flowable<SearchHome> getSearchHome(@Field("content") String strContent, @Field("pageNumber") int numbers, @Field("pageSize") int pagenums);
    //第三方登录
    @FormUrlEncoded
    @POST("api/user/thirdLogin.json")
    Flowable<Register> thirdLogin(@Field("token") String token, @Field("avatar") String avatar, @Field("nickname") String nickname, @Field("sex") int sex, @Field("third") int third);
    //快速注册
    @FormUrlEncoded
    @POST("api/user/thirdCompleteRegister.json")
    Flowable<Register> thirdRegister(@Field("third") int third, @Field("token") String token, @Field("phone") String phone, @Field("code") String code, @Field("password") String password);
    //获取角色资料
    @FormUrlEncoded
    @POST("api/user/getMasterAuth.json")
    Flowable<MasterAuth> getMasterAuth(@Header("sessionId") String sessionid, @Field("id") long authid);
    //保存修改角色资料
    @FormUrlEncoded
    @POST("api/user/auditMaster.json")
    Flowable<Basemodel> getUpdataMaster(@Header("sessionId") String sessionid, @Field("id") long id,@Field("gameClassifyId") long gameClassifyId, @Field("title") String title, @Field("serviceType") int serviceType, @Field("timesPrice") String timesPrice, @Field("detailDescription") String detailDescription, @Field("detailPics") String detailPics, @Field("topImage") String topImage, @Field("chargeStatus") int chargeStatus,@Field("video") String video);
    //取消角色认证
    @FormUrlEncoded
    @POST("api/user/cancelMasterAuth.json")
    Flowable<Basemodel> getvDeleteAuth(@Header("sessionId") String sessionid, @Field("authId") int authId);
    //获取游戏分类
    @FormUrlEncoded
    @POST("api/home/getGameClassifyLevelList.json")
    Flowable<GameClassifyDto2> getGameClassify(@Header("sessionId") String sessionid, @Field("type") int type);
    //获取完成认证后的个人信息
    @POST("api/user/getPersonalCenterInfo.json")
    Flowable<MineUser> getPersonalCenterInfo(@Header("sessionId") String sessionid);
    //提交实名信息
    @FormUrlEncoded
    @POST("api/user/saveAuth.json")
    Flowable<DepositOrderIdDto> getDepositOrderId(@Header("sessionId") String sessionid, @Field("realName") String realName, @Field("idCard") String idCard, @Field("idCardImage1") String idCardImage1, @Field("idCardImage2") String idCardImage2, @Field("alipayAccount") String alipayAccount);
    //是否接受当前城市的订单推送
    @FormUrlEncoded
    @POST("api/user/changeAcceptDispatch.json")
    Flowable<Basemodel> changeAcceptDispatch(@Header("sessionId") String sessionid, @Field("acceptDispatch") int acceptDispatch);
    //获取可接受的订单推送设置
    @POST("api/user/getAcceptDispatch.json")
    Flowable<ReceivePushOrderDto> getAcceptDispatch(@Header("sessionId") String sessionid);
    //检查更新
    @FormUrlEncoded
    @POST("api/common/checkUpdate.json")
    Flowable<DeviceVersionDto> getDevice(@Field("version") int version, @Field("device") int device);
    //最新动态列表
    @FormUrlEncoded
    @POST("api/info/getHotDynamicList.json")
    Flowable<DynamicListDto> getDynamiclist(@Header("sessionId") String sessionid, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,@Field("type") int type);
    //获取动态详情
    @FormUrlEncoded
    @POST("api/info/getDynamicDetails.json")
    Flowable<DynamicDetailDto> getDynamicDetails(@Header("sessionId") String sessionid, @Field("dynamicId") int dynamicId);
    //关注动态列表
    @FormUrlEncoded
    @POST("api/info/getFollowDynamicList.json")
    Flowable<DynamicListDto> getFollowlist(@Header("sessionId") String sessionid, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);
    //附近动态列表
    @FormUrlEncoded
    @POST("api/info/getNearbyDynamicList.json")
    Flowable<DynamicListDto> getNearbylist(@Header("sessionId") String sessionid, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("locLng") double locLng, @Field("locLat") double locLat, @Field("type") int type);
    //忘记密码
    @FormUrlEncoded
    @POST("api/user/forgotPassword.json")
    Flowable<Basemodel> getForget(@Field("phone") String phone,@Field("password") String password,@Field("code") String code);
    //修改头像
    @FormUrlEncoded
    @POST("api/home/editPerson.json")
    Flowable<Basemodel> getHeadUrl(@Header("sessionId") String sessionid, @Field("avatar") String avatar);
    //修改个人资料（昵称、性别、简介、地址）
    @FormUrlEncoded
    @POST("api/home/editPerson.json")
    Flowable<Basemodel> getNIckName(@Header("sessionId") String sessionid, @Field("nickname") String nickname);
    /**
     * Posts to the same editPerson path as getHeadUrl and getNIckName, but sends only the sex
     * field. Other profile values on the server are left out of the request, so each setter
     * changes one attribute per call. Because sex is a primitive int, calling this always sends a
     * value, and there is no way to omit it.
     */
    @FormUrlEncoded
    @POST("api/home/editPerson.json")
    Flowable<Basemodel> getSex(@Header("sessionId") String sessionid, @Field("sex") int sex);
    /**
     * Sends only the intro text to the shared editPerson path. If intro is null, Retrofit drops
     * the field and the body carries no form fields beyond what the header adds, so callers should
     * pass the text they mean to store.
     */
    @FormUrlEncoded
    @POST("api/home/editPerson.json")
    Flowable<Basemodel> getIntro(@Header("sessionId") String sessionid, @Field("intro") String intro);
    /**
     * Unlike the other editPerson setters, this sends four related fields together: address,
     * provence, city and area. The location is updated in one request rather than piece by piece.
     * The field name "provence" is the form key the server receives, so it must stay spelled
     * exactly as written here. Any argument passed as null is omitted from the form.
     */
    @FormUrlEncoded
    @POST("api/home/editPerson.json")
    Flowable<Basemodel> getAddress(@Header("sessionId") String sessionid, @Field("address") String address, @Field("provence") String provence, @Field("city") String city, @Field("area") String area);
    //获取开通师傅所有订单
    @FormUrlEncoded
    @POST("api/user/getMyOrderList.json")
    Flowable<OrderListDto> getMyOrderList(@Header("sessionId") String sessionid,@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    //订单详情
    @FormUrlEncoded
    @POST("api/user/getOrderDetail.json")
    Flowable<OrderDetail> getMyOrderDetail(@Header("sessionId") String sessionid,@Field("orderId") Long orderId);

    //删除订单
    @FormUrlEncoded
    @POST("api/user/deleteOrder.json")
    Flowable<Basemodel> getDeleteOrder(@Header("sessionId") String sessionid,@Field("orderId") long orderId);
    //按状态获取订单列表
    @FormUrlEncoded
    @POST("api/user/getMyOrderList.json")
    Flowable<OrderListDto> getMyOrderList(@Header("sessionId") String sessionid,@Field("status") int status,@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,@Field("orderType") int orderType);
    //添加评论
    @FormUrlEncoded
    @POST("api/info/addCommentInfo.json")
    Flowable<Basemodel> addCommentInfo(@Header("sessionId") String sessionid, @Field("targetType") int targetType, @Field("targetId") int targetId, @Field("content") String content, @Field("type") int type, @Field("replyId") int replyId, @Field("parentId") int parentId);
    //点赞
    @FormUrlEncoded
    @POST("api/info/setPraise.json")
    Flowable<Basemodel> setPraise(@Header("sessionId") String sessionid, @Field("targetTypeId") int targetTypeId, @Field("type") int type, @Field("targetType") int targetType);
    //删除动态
    @FormUrlEncoded
    @POST("api/info/deleteInformation.json")
    Flowable<Basemodel> getDeleteInformation(@Header("sessionId") String sessionid, @Field("objId") int objId, @Field("type") int type);
    //我的关注
    @FormUrlEncoded
    @POST("api/home/getFollowFansVisit.json")
    Flowable<FanceList> getFolloworFance(@Header("sessionId") String sessionid,@Field("pageNumber") int pageNumber,@Field("pageSize") int pageSize,@Field("type") int type);
    //访客列表
    @FormUrlEncoded
    @POST("api/home/getFollowFansVisit.json")
    Flowable<VisitList> getVisitList(@Header("sessionId") String sessionid,@Field("pageNumber") int pageNumber,@Field("pageSize") int pageSize,@Field("type") int type);
    //动态回复列表
    @FormUrlEncoded
    @POST("api/info/getOneDynamicCommon.json")
    Flowable<Comment> getOneDynamicCommon(@Header("sessionId") String sessionid,@Field("targetId") int targetId,@Field("targetType") int targetType,@Field("pageNumber") int pageNumber,@Field("pageSize") int pageSize);
    //二级评论
    @FormUrlEncoded
    @POST("api/info/getSecondDynamicCommon.json")
    Flowable<SecondDynamicCommonDto> getSecondDynamicCommon(@Header("sessionId") String sessionid, @Field("parentId") int parentId,@Field("targetType") int targetType,@Field("pageSize") int pageSize,@Field("pageNumber") int pageNumber);
    //关注/取消关注
    @FormUrlEncoded
    @POST("api/info/followUser.json")
    Flowable<Basemodel> setFollow(@Header("sessionId") String sessionid,@Field("followUserId") int followUserId,@Field("type") int type);

    //关注/取消关注
    @FormUrlEncoded
    @POST("api/info/followUser.json")
    Flowable<Follow> setFollow2(@Header("sessionId") String sessionid, @Field("followUserId") int followUserId, @Field("type") int type);


    //添加游戏资讯/攻略
    @FormUrlEncoded
    @POST("api/info/addArticleInfo.json")
    Flowable<Basemodel> getaddArticleInfo(@Header("sessionId") String sessionid,@Field("articleInfoType") int articleInfoType,@Field("gameClassifyId") int gameClassifyId,@Field("url") String url,@Field("title") String title,@Field("address") String address,@Field("locLng") double locLng,@Field("locLat") double locLat,@Field("coverImg") String coverImg,@Field("content") String content,@Field("isSameCity") int isSameCity,@Field("chargeStatus") int chargeStatus,@Field("chargeAmount") double chargeAmount);
    //添加动态
    @FormUrlEncoded
    @POST("api/info/addDynamic.json")
    Flowable<Basemodel> getaddDynamic(@Header("sessionId") String sessionid,@Field("dynamictype") int dynamictype,@Field("content") String content,@Field("url") String url,@Field("address") String address, @Field("locLat") String locLat, @Field("locLng") String locLng,@Field("thumbnail") String thumbnail);

    //游戏资讯
    @FormUrlEncoded
    @POST("api/info/getArticleInfoList.json")
    Flowable<NewsListDto>getArticleInfoList(@Header("sessionId") String sessionid,@Field("chargeStatus") int chargeStatus,@Field("type") int type,@Field("gameClassifyId") String gameClassifyId,@Field("city") String city,@Field("pageSize") int pageSize,@Field("pageNumber") int pageNumber);
    //攻略
    @FormUrlEncoded
    @POST("api/info/getArticleInfoList.json")
    Flowable<NewsListDto> getArticleInfoList(@Header("sessionId") String sessionid, @Field("articleInfoType") int articleInfoType, @Field("chargeStatus") int chargeStatus, @Field("type") int type, @Field("gameClassifyId") String gameClassifyId, @Field("city") String city, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    //收藏
    @FormUrlEncoded
    @POST("api/info/collectArticle.json")
    Flowable<Basemodel> collectArticle(@Header("sessionId") String sessionid,@Field("articleId") int articleId,@Field("status") int status);


    //游戏资讯详情
    @FormUrlEncoded
    @POST("api/info/getArticleInfoDetails.json")
    Flowable<NewsDetail> getArticleInfoDetails(@Header("sessionId") String sessionid,@Field("articleId") int articleId);

    //问答文章列表
    @POST("api/user/getQuestionArticleList.json")
    Flowable<QuestionDto> getQuestionArticleList();

    //问答文章详情
    @FormUrlEncoded
    @POST("api/user/getQuestionArticleDetail.json")
    Flowable<ArticleDetailDto> getQuestionArticleDetail(@Field("id") String id);

    //获取系统文章列表
    @FormUrlEncoded
    @POST("api/user/getSystemArticle.json")
    Flowable<ArticleDto> getSystemArticle(@Field("position")int position);
//评价首页
    @FormUrlEncoded
    @POST("api/home/getCommentInfo.json")
    Flowable<StarLableDto> getCommentInfo(@Header("sessionId") String sessionid, @Field("type") int type,@Field("userId")int userId);

    //评价订单
    @FormUrlEncoded
    @POST("api/user/commentOrder.json")
    Flowable<Basemodel> getCommentOrder(@Header("sessionId") String sessionid, @Field("orderId") int orderId, @Field("labelId") int labelType, @Field("star") int star, @Field("content") String content, @Field("isAnonymous") int isAnonymous);

    //获取评价的静态信息
    @POST("api/user/getCommentStaticInfo.json")
    Flowable<CommentOrder> getCommentStaticInfo(@Header("sessionId") String sessionid);

    //投诉举报
    @FormUrlEncoded
    @POST("api/user/complaint.json")
    Flowable<Basemodel> getComplaint(@Header("sessionId") String sessionid, @Field("type") int type, @Field("targetId") long targetId, @Field("content") String content);

    //删除历史收藏
    @FormUrlEncoded
    @POST("api/user/deleteUserMessage.json")
    Flowable<Basemodel> getDeleteUserMessage(@Header("sessionId") String sessionid, @Field("targetType") int targetType, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    //获取用户信息
    @FormUrlEncoded
    @POST("api/user/getPersonalPageInfo.json")
    Flowable<UserInfo> getUserInfo(@Header("sessionId") String sessionid, @Field("userId") String userId);

    //获取访问统计
    @POST("api/home/getVisitorCount.json")
    Flowable<MineUser> getVisitorCount(@Header("sessionId") String sessionid);

    //修改原手机验证码验证
    @FormUrlEncoded
    @POST("api/user/getChangePhoneCode.json")
    Flowable<Basemodel> getChangePhoneCode(@Header("sessionId") String sessionid, @Field("phone") String phone);


    //验证原手机号
    @FormUrlEncoded
    @POST("api/user/verifyChangePhone.json")
    Flowable<TokenDto> getverifyChangePhone(@Header("sessionId") String sessionid, @Field("phone") String phone, @Field("code") String code);

    //获取新手机验证码
    @FormUrlEncoded
    @POST("api/user/getChangeNewPhoneCode.json")
    Flowable<Basemodel> getChangeNewPhoneCode(@Header("sessionId") String sessionid, @Field("newPhone") String newPhone, @Field("token") String token);

    //验证新手机号
    @FormUrlEncoded
    @POST("api/user/verifyChangeNewPhone.json")
    Flowable<TokenDto> getverifyChangeNewPhone(@Header("sessionId") String sessionid, @Field("newPhone") String newPhone, @Field("code") String code);




    //修改密码
    @FormUrlEncoded
    @POST("api/user/updateOldPassword.json")
    Flowable<Basemodel> getUpdateOldPassword(@Header("sessionId") String sessionid, @Field("oldPw") String oldPw, @Field("newPw") String newPw);
    //获取消息列表
    @FormUrlEncoded
    @POST("api/home/userMessageList.json")
    Flowable<NotificationDto> getUserMessageList(@Header("sessionId") String sessionid, @Field("targetType") int targetType, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);
    //删除消息
    @FormUrlEncoded
    @POST("api/user/deleteUserMessage.json")
    Flowable<Basemodel> deleteUserMessage(@Header("sessionId") String sessionid, @Field("ids") String ids);

    //获取动态列表
    @FormUrlEncoded
    @POST("api/home/getPersonalDynamicList.json")
    Flowable<DynamicList> getDynamicList(@Header("sessionId") String sessionid, @Field("userId") String userId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);


    //评论删除
    @FormUrlEncoded
    @POST("api/info/deleteOneComment.json")
    Flowable<Basemodel> deleteOneComment(@Header("sessionId") String sessionid,@Field("commentId") int commentId,@Field("typeId") int typeId,@Field("type") int type);

    //获取回放列表
    @FormUrlEncoded
    @POST("api/home/getRoomPlaybackList.json")
    Flowable<RecordList> getRoomPlaybackList(@Header("sessionId") String sessionid, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber, @Field("gameClassifyId") Long gameClassifyId, @Field("userId") Long userId, @Field("chargeStatus") int chargeStatus);



    //获取系统消息详情
    @FormUrlEncoded
    @POST("api/home/getSystemMessageDetail.json")
    Flowable<SystemDetailsDto> getSystemMessageDetail(@Header("sessionId") String sessionid, @Field("id") long id);

    //按名称搜索资讯
    @FormUrlEncoded
    @POST("api/info/getInformationLike.json")
    Flowable<NewsListDto> getInformationLike(@Field("articleName") String articleName,@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    //删除记录
    @FormUrlEncoded
    @POST("api/home/deletePlayback.json")
    Flowable<Basemodel> deletePlayback(@Header("sessionId") String sessionid,@Field("id") long id);

    //余额查询
    @POST("api/order/getBalance.json")
    Flowable<BalanceDto> getBalance(@Header("sessionId") String sessionid);


    //支付时发送短信验证码
    @FormUrlEncoded
    @POST("api/user/getCode.json")
    Flowable<Basemodel> getPaySmsCode(@Header("sessionId") String sessionid,@Field("phone") String phone, @Field("type") int type, @Field("third") int third);

    //修改支付密码
    @FormUrlEncoded
    @POST("api/user/changePayPassword.json")
    Flowable<Basemodel> getPaypassword(@Header("sessionId") String sessionid,@Field("token") String token,@Field("newPayPw") String newPayPw );

    //获取支付密码
    @POST("api/order/getPayPassword.json")
    Flowable<PayPassword> getPayPassword(@Header("sessionId") String sessionid);


    //支付订单
    @FormUrlEncoded
    @POST("api/order/payOrder.json")
    Flowable<PayOrder> payOrder(@Header("sessionId") String sessionid, @Field("orderId") long orderId, @Field("payPassword") String payPassword, @Field("payType") int payType );


    //代金卷支付
    @FormUrlEncoded
    @POST("api/order/createOrderByMasterAuth.json")
    Flowable<PayOrder> getpayOrder(@Header("sessionId") String sessionid, @Field("masterAuthId") int masterAuthId, @Field("password") String password, @Field("payType") int payType,@Field("serviceType") int serviceType);

    //各种支付
    @FormUrlEncoded
    @POST("api/order/rechargeOrder.json")
    Flowable<PayOrder> rechargeOrder(@Header("sessionId") String sessionid, @Field("payType") int payType,@Field("price") double price,@Field("device") int device,@Field("owRecharge") int owRecharge);

    //申请提现
    @FormUrlEncoded
    @POST("api/user/withDraw.json")
    Flowable<Basemodel> withDraw(@Header("sessionId") String sessionid,@Field("withDrawFee") double withDrawFee,@Field("alipayAccount") String alipayAccount );

    //支付记录
    @FormUrlEncoded
    @POST("api/user/getWalletLogList.json")
    Flowable<WalletList> getWalletLogList(@Header("sessionId") String sessionid, @Field("year") int year,@Field("month") int month,@Field("pageSize") int pageSize,@Field("pageNumber") int pageNumber);

    //分享提现
    @FormUrlEncoded
    @POST("api/user/shareEithdrawal.json")
    Flowable<Basemodel> getTiXian(@Header("sessionId") String sessionid, @Field("amount") double amount);

    //获取邀请码详请
    @POST("api/user/getInvitationCodeDetails.json")
    Flowable<InviteDto> getInvitationCodeInfo(@Header("sessionId") String sessionid);

    //退款申请
    @FormUrlEncoded
    @POST("api/order/applyRefund.json")
    Flowable<Basemodel> getApplyRefund(@Header("sessionId") String sessionid, @Field("orderId") Long orderId, @Field("refundReason") String refundReason, @Field("content") String content, @Field("refundImage") String refundImage);
    //取消退款
    @FormUrlEncoded
    @POST("api/order/cancelRefund.json")
    Flowable<Basemodel> cancelRefund(@Header("sessionId") String sessionid, @Field("orderId") Long orderId);
    //是否申请退款仲裁
    @FormUrlEncoded
    @POST("api/order/whetherToRefund.json")
    Flowable<Basemodel> getWhetherToRefund(@Header("sessionId") String sessionid, @Field("orderId") Long orderId, @Field("type") int type);

    //退款仲裁
    @FormUrlEncoded
    @POST("api/order/refundArbitration.json")
    Flowable<Basemodel> getRefundArbitration(@Header("sessionId") String sessionid, @Field("orderId") Long orderId);
    //获取进入聊天室后的用户列表
    @FormUrlEncoded
    @POST("api/home/getRoomUserList.json")
    Flowable<RoomUserList> getRoomUserList(@Header("sessionId") String sessionid, @Field("roomId") int roomId);
    //离开聊天室
    @FormUrlEncoded
    @POST("api/home/leaveRoom.json")
    Flowable<Basemodel> leaveRoom(@Header("sessionId") String sessionid, @Field("roomId") int roomId);
    //我的徒弟列表
    @FormUrlEncoded
    @POST("api/home/getMyApprenticeList.json")
    Flowable<StudentList> getMyApprenticeList(@Header("sessionId") String sessionid, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);
    //我的师父列表
    @FormUrlEncoded
    @POST("api/home/getMyMasterList.json")
    Flowable<TeacherList> getMyMasterList(@Header("sessionId") String sessionid, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);
    //更新标题
    @FormUrlEncoded
    @POST("api/home/updateTitle.json")
    Flowable<Basemodel> updateTitle(@Header("sessionId") String sessionid, @Field("title") String title);
    //验证技能才能开启房间
    @FormUrlEncoded
    @POST("api/home/validateSkills.json")
    Flowable<Basemodel> validateSkills(@Header("sessionId") String sessionid, @Field("masterId") int masterId);
    //开始录制
    @POST("api/home/startRecording.json")
    Flowable<Recording> startRecording(@Header("sessionId") String sessionid);
    //结束录制
    @FormUrlEncoded
    @POST("api/home/stopRecording.json")
    Flowable<Basemodel> stopRecording(@Header("sessionId") String sessionid, @Field("taskId") String taskId, @Field("price") double price);
    //获取聊天室详情
    @FormUrlEncoded
    @POST("api/home/chatRoomDetail.json")
    Flowable<ChatRoomDetail> chatRoomDetail(@Header("sessionId") String sessionid, @Field("roomId") int roomId);
    //移除房间
    @FormUrlEncoded
    @POST("api/home/quitRoom.json")
    Flowable<Basemodel> quitRoom(@Header("sessionId") String sessionid, @Field("roomId") int roomId);
    //设置管理员
    @FormUrlEncoded
    @POST("api/home/setAdministrator.json")
    Flowable<Basemodel> setAdministrator(@Header("sessionId") String sessionid, @Field("type") int type, @Field("roomId") int roomId, @Field("userId") int userId);
    //获取房间聊天列表
    @FormUrlEncoded
    @POST("api/home/chatRoomList.json")
    Flowable<ChatRoomList> chatRoomList(@Header("sessionId") String sessionid, @Field("classifyId") int classifyId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);
    //获取房间管理员列表
    @FormUrlEncoded
    @POST("api/home/getAdministrator.json")
    Flowable<Administrator> getAdministrator(@Header("sessionId") String sessionid, @Field("roomId") int roomId);
    //禁言拉黑
    @FormUrlEncoded
    @POST("api/home/muteBlack.json")
    Flowable<Basemodel> muteBlack(@Header("sessionId") String sessionid, @Field("type") int type, @Field("roomId") int roomId, @Field("userId") int userId);
    //取消禁言拉黑
    @FormUrlEncoded
    @POST("api/home/cancelMuteBlack.json")
    Flowable<Basemodel> cancelMuteBlack(@Header("sessionId") String sessionid, @Field("type") int type, @Field("roomId") int roomId, @Field("userId") int userId);
    //开启直播
    @FormUrlEncoded
    @POST("api/home/openChatRoom.json")
    Flowable<ChatRoom> openChatRoom(@Header("sessionId") String sessionid, @Field("title") String title, @Field("cover") String cover);
    //按次付款
    @FormUrlEncoded
    @POST("api/order/playRecord.json")
    Flowable<Basemodel> playRecord(@Header("sessionId") String sessionid, @Field("courseId") Long courseId);
    //禁言拉黑列表
    @FormUrlEncoded
    @POST("api/home/muteBlackList.json")
    Flowable<BlackorForbidden> muteBlackList(@Header("sessionId") String sessionid, @Field("type") int type, @Field("roomId") int roomId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    //订单列表
    @FormUrlEncoded
    @POST("api/order/getOrderPlaybackList.json")
    Flowable<RecordOrder> getOrderPlaybackList(@Header("sessionId") String sessionid, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);
    //获取技能详情
    @FormUrlEncoded
    @POST("api/home/getSkillDetails.json")
    Flowable<RecordDetail> getSkillDetails(@Header("sessionId") String sessionid, @Field("userId") int userId);

    //回放下单
    @FormUrlEncoded
    @POST("api/order/createOrderSnByLivePlayback.json")
    Flowable<PayOrder> createOrderSnByLivePlayback(@Header("sessionId") String sessionid, @Field("articleId") Long articleId,@Field("password") String password,@Field("payType") int payType);

    //搜索推荐
    @FormUrlEncoded
    @POST("api/home/getPopularEntriesList.json")
    Flowable<SearchRecommed> getSearchRecommed(@Field("type") int type);

    //精品课程首页
    @FormUrlEncoded
    @POST("api/home/getTutorCourse.json")
    Flowable<TutorCourse> getTutorCourse(@Field("pageSize") int pageSize,@Field("pageNumber") int pageNumber,@Field("userId") int userId);


    //新增课程
    @FormUrlEncoded
    @POST("api/home/saveTutorCourse.json")
    Flowable<Basemodel> getsaveTutorCourse(@Header("sessionId") String sessionid,@Field("chargeStatus") int chargeStatus,@Field("title") String title,@Field("video") String video,@Field("coverImage") String coverImage);

    //新增/修改课程
    @FormUrlEncoded
    @POST("api/home/saveTutorCourse.json")
    Flowable<Basemodel> getEditTutorCourse(@Header("sessionId") String sessionid,@Field("id") int id,@Field("chargeStatus") int chargeStatus,@Field("title") String title,@Field("video") String video,@Field("coverImage") String coverImage);


    //意见反馈
    @FormUrlEncoded
    @POST("api/user/feedback.json")
    Flowable<Basemodel> getFeedback(@Header("sessionId") String sessionid,@Field("content") String content,@Field("title") String title);


    //获取所有教程
    @FormUrlEncoded
    @POST("api/user/getMyTutorialsList.json")
    Flowable<Tutorialist> getTutorialist(@Header("sessionId") String sessionid,@Field("userId") String userId);

    //订单金额获取

    @FormUrlEncoded
    @POST("api/user/getRechargePrice.json")
    Flowable<RechargeDto> getRechargePrice(@Header("sessionId") String sessionid,@Field("device") int device);

    //教程下单

    @FormUrlEncoded
    @POST("api/order/createOrderSnByTutorials.json")
    Flowable<PayOrder> tutorialsOrder(@Header("sessionId") String sessionid,@Field("articleId") long articleId,@Field("password") String password,@Field("payType") int payType);

//删除用户课程
    @FormUrlEncoded
    @POST("api/home/deleteCourse.json")
    Flowable<Basemodel> getdeleteCourse(@Header("sessionId") String sessionid,@Field("courseId") int courseId);

    /**
     * Targets the same auditMaster path as getUpdataMaster with the same fields, except that no id
     * field is sent. Requests built here therefore carry no existing record id, while
     * getUpdataMaster always sends one as a long. timesPrice goes as a String, so its formatting
     * is whatever the caller builds. chargeStatus is an int that is always present in the form.
     */
    @FormUrlEncoded
    @POST("api/user/auditMaster.json")
    Flowable<Basemodel> getAuditMaster(@Header("sessionId") String sessionid,@Field("gameClassifyId") long gameClassifyId,@Field("title") String title, @Field("serviceType") int serviceType, @Field("timesPrice") String timesPrice, @Field("detailDescription") String detailDescription, @Field("detailPics") String detailPics, @Field("topImage") String topImage, @Field("chargeStatus") int chargeStatus,@Field("video") String video);

    //教程下单

    @FormUrlEncoded
    @POST("api/order/createOrderSnByTutorials.json")
    Flowable<CreatTutorialOrderBean> createOrderSnByTutorials(@Header("sessionId") String sessionid, @Field("articleId") int articleId);

    //我的课程
    @FormUrlEncoded
    @POST("api/user/getMyTutorialsList.json")
    Flowable<MyTutorialsList> getMyTutorialsList(@Header("sessionId") String sessionid, @Field("userId") int userId);


    //订单全部技能
    @FormUrlEncoded
    @POST("api/user/getOrderMasterList.json")
    Flowable<OrderSkill> getOrderMasterList(@Header("sessionId") String sessionid, @Field("status") int status,@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,@Field("orderType") int orderType);


    //师傅中心-获取所有评价
    @FormUrlEncoded
    @POST("api/home/getComment.json")
    Flowable<CommentDto> getComment(@Header("sessionId") String sessionid,@Field("playUserId") int playUserId,@Field("labelId") int labelId,@Field("pageSize") int pageSize,@Field("pageNumber") int pageNumber,@Field("type") int type);


    //获取全部所收藏
    @FormUrlEncoded
    @POST("api/user/getMyCollectInfoList.json")
    Flowable<CollectInfoDto> getMyCollectInfoList(@Header("sessionId") String sessionid, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);



    //获取用户认证交易列表
    @FormUrlEncoded
    @POST("api/home/getUserAuthList.json")
    Flowable<UserAuthDto> getUserAuth(@Header("sessionId") String sessionid, @Field("userId") String userId);

    //获取未读消息
    @POST("api/user/getUnReadMessageCount.json")
    Flowable<UnReadOrderCountDto> getUnReadMessageCount(@Header("sessionId") String sessionid);
}
