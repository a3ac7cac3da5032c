// Part of the backend stand-in (stubs/backend): one change of a user's wallet (user/getWalletLogList): owned by the order routes.
package backend;

import java.math.BigDecimal;

public class WalletLog {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
    /** Signed: income is positive, expense negative. */
    public BigDecimal amount;
    public String title;
    /** The user's whole wallet (balance and earnings) after this change. */
    public BigDecimal balance = BigDecimal.ZERO;
}
