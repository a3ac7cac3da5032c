// Part of the backend stand-in (stubs/backend): orders, refunds, ratings, wallet and the seller's side.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StandInServer s) {
        s.route("order/getBalance", true, r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", r.user.balance.add(r.user.earnings));
            m.put("rechargeBalance", r.user.balance);
            m.put("withdrawBalance", r.user.earnings);
            m.put("alipayAccount", null);
            return m;
        });
        s.route("order/getPayPassword", true, r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            // 1 set, 2 not set.
            m.put("payPassword", r.user.payPassword == null ? 2 : 1);
            return m;
        });
    }
}
