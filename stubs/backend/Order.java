// Part of the backend stand-in (stubs/backend): an order of any kind (service, tutorial, live playback, recharge): owned by the order routes.
package backend;

import java.math.BigDecimal;

public class Order {
    public static final int SERVICE = 1, TUTORIAL = 2, PLAYBACK = 3, RECHARGE = 4;

    public int id;
    /** The buyer. */
    public int userId;
    public int sellerId;
    public long createTime = System.currentTimeMillis();
    public int kind;
    /** What was bought: a master's certification id, an article id, a playback id. */
    public int targetId;
    public BigDecimal price = BigDecimal.ZERO;
    /**
     * 1 unpaid, 2 paid (to rate), 3 rated (done), 4 refund asked, 5 refunded, 6 refund failed,
     * 7 refund refused, 8 under arbitration.
     */
    public int status = 1;
    public String orderSn;
    /** Lessons of a bought course played (order/playRecord). */
    public int plays;
    /** 1 wallet, 2 WeChat, 3 Alipay; 0 while unpaid. */
    public int payType;
    /** A service order's service type (1 online, 2 offline); 0 takes the certification's. */
    public int serviceType;
    /** Hidden from the buyer's lists (user/deleteOrder). */
    public boolean deleted;

    /** The buyer's refund request (order/applyRefund); statusBeforeRefund comes back on cancelRefund. */
    public String refundReason;
    public String refundContent;
    public String refundImage;
    public String refuseReason;
    public long refundTime;
    public int statusBeforeRefund;

    /** The buyer's rating (user/commentOrder); star 0 while not rated. */
    public int star;
    public int labelId;
    public String commentContent;
    /** 1 anonymous, 2 named. */
    public int anonymous;
    public long commentTime;
}
