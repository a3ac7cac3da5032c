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
    /** 1 unpaid, 2 paid; later states as the order routes define them. */
    public int status = 1;
    public String orderSn;
}
