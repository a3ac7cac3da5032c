// Part of the backend stand-in (stubs/backend): A live room's recorded playback: owned by the live routes.
package backend;

import java.math.BigDecimal;

public class Playback {
    public int id;
    /** The anchor who recorded it. */
    public int userId;
    public long createTime = System.currentTimeMillis();
    public int roomId;
    /** The room's skill (second-level category id), 0 when none. */
    public int classifyId;
    public String title;
    public String cover;
    public String videoUrl;
    /** 1 free, 2 paid. */
    public int chargeStatus = 1;
    public BigDecimal price = BigDecimal.ZERO;

    /** True when the user has a paid order (Order.PLAYBACK) for it. */
    public boolean boughtBy(Store store, int buyerId) {
        for (Order o : store.orders) {
            if (o.kind == Order.PLAYBACK && o.targetId == id && o.userId == buyerId && o.status != 1) {
                return true;
            }
        }
        return false;
    }
}
