// Part of the backend stand-in (stubs/backend): orders, refunds, ratings, wallet and the seller's side.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * What the pay SDK gets for an order paid outside the wallet: WeChat's pay request as JSON, or
     * Alipay's order string.
     */
    static String payInfo(Order o, boolean wechat) {
        // Unlike the signed requests that WeChat Pay and Alipay require, these parameters carry no
        // app id or signature. The order is never marked paid here; it stays unpaid until
        // something outside this route changes its status.
        if (wechat) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("prepayid", o.orderSn);
            m.put("package", "Sign=WXPay");
            m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return StandInServer.GSON.toJson(m);
        }
        return "out_trade_no=" + o.orderSn + "&total_amount=" + o.price.toPlainString();
    }

    /** The certification a service order bought, or null. */
    static Master master(Store store, Order o) {
        if (o.kind != Order.SERVICE) {
            return null;
        }
        for (Master m : store.masters) {
            if (m.id == o.targetId) {
                return m;
            }
        }
        return null;
    }

    /** A service order as the order lists read it (OrderSkill.DataDTO). */
    static Map<String, Object> row(Store store, Order o) {
        Master m = master(store, o);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", o.id);
        row.put("orderSn", o.orderSn);
        row.put("status", o.status);
        row.put("title", m == null ? "" : m.title);
        row.put("detailDescription", m == null ? "" : m.detailDescription);
        row.put("topImage", m == null ? "" : m.topImage);
        row.put("detailPics", m == null ? "" : m.detailPics);
        row.put("serviceType", o.serviceType != 0 || m == null ? o.serviceType : m.serviceType);
        row.put("totalFee", o.price);
        row.put("isRecommend", 0);
        return row;
    }

    /** An order the user bought or sold (and the buyer has not deleted). */
    static Order order(Store store, Store.User u, long orderId, boolean asSeller) {
        for (Order o : store.orders) {
            if (o.id == orderId && (asSeller ? o.sellerId == u.id : o.userId == u.id && !o.deleted)) {
                return o;
            }
        }
        throw new StandInServer.Fail("5000001", "订单不存在");
    }

    /** Whether a service order belongs in the tab: 1 all, 2 unpaid, 3 to rate (bought) or rated (sold), 4 refunds. */
    static boolean inTab(Order o, int tab, boolean sold) {
        switch (tab) {
            case 2:
                return o.status == 1;
            case 3:
                return o.status == (sold ? 3 : 2);
            case 4:
                return o.status >= 4;
            default:
                return true;
        }
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("order/getBalance", true, r -> {
            // The app adds balance and rechargeBalance for the whole wallet: balance is what can be withdrawn.
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", r.user.earnings);
            m.put("rechargeBalance", r.user.balance);
            m.put("withdrawBalance", r.user.earnings);
            m.put("alipayAccount", r.user.authStatus == 2 ? r.user.alipayAccount : null);
            return m;
        });
        s.route("order/getPayPassword", true, r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            // 1 set, 2 not set.
            m.put("payPassword", r.user.payPassword == null ? 2 : 1);
            return m;
        });
        s.route("user/getOrderMasterList", true, r -> {
            // orderType 1 the service orders bought, 2 those sold (paid ones only); newest first.
            boolean sold = r.num("orderType", 1) == 2;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                Order o = store.orders.get(i);
                boolean mine = sold ? o.sellerId == r.user.id && o.status != 1 : o.userId == r.user.id && !o.deleted;
                if (o.kind == Order.SERVICE && mine && inTab(o, r.num("status", 1), sold)) {
                    rows.add(row(store, o));
                }
            }
            return Store.page(rows, r.num("pageNumber", 1), r.num("pageSize", 10));
        });
        s.route("user/getOrderDetail", true, r -> {
            long id = r.lng("orderId", 0);
            Order o;
            try {
                o = order(store, r.user, id, false);
            } catch (StandInServer.Fail f) {
                o = order(store, r.user, id, true);
            }
            Master m = master(store, o);
            Store.User seller = store.users.get(o.sellerId);
            Map<String, Object> d = row(store, o);
            d.put("beUserId", o.sellerId);
            d.put("nickName", seller == null ? "" : seller.nickname);
            d.put("content", o.refundContent);
            d.put("classifyName", m == null ? "" : LiveRoutes.classifyName(store, m.gameClassifyId));
            d.put("chargeStatus", m == null ? 0 : m.chargeStatus);
            d.put("payType", o.payType);
            d.put("isCommented", o.star > 0 ? 1 : 0);
            d.put("createTime", o.createTime);
            d.put("refundTime", o.refundTime);
            d.put("refundReason", o.refundReason);
            d.put("refuseReason", o.refuseReason);
            d.put("refundImage", o.refundImage);
            // The rating's fields stay empty while the order is not rated.
            Store.User buyer = store.users.get(o.userId);
            Map<String, Object> e = new LinkedHashMap<>();
            if (o.star > 0) {
                e.put("nickname", o.anonymous == 1 || buyer == null ? "匿名用户" : buyer.nickname);
                e.put("avatar", o.anonymous == 1 || buyer == null ? "" : buyer.avatar);
                e.put("start", o.star);
                e.put("commentContent", o.commentContent);
                e.put("createTime", o.commentTime);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderDetail", d);
            data.put("evaluation", e);
            return data;
        });
        s.route("user/deleteOrder", true, r -> {
            // Cancels an unpaid order or takes a finished one out of the buyer's lists.
            Order o = order(store, r.user, r.lng("orderId", 0), false);
            if (o.status == 4 || o.status == 8) {
                throw new StandInServer.Fail("5000001", "退款处理中，不能删除订单");
            }
            o.deleted = true;
            return null;
        });
        s.route("order/payOrder", true, r -> {
            // payType 1 the wallet with the pay password, 2 WeChat, 3 Alipay (paid when the pay service says so).
            Order o = order(store, r.user, r.lng("orderId", 0), false);
            int payType = r.num("payType", 1);
            if (payType == 1) {
                store.payFromWallet(r.user, o, r.str("payPassword"));
                return null;
            }
            if (o.status != 1) {
                throw new StandInServer.Fail("5000001", "订单已支付");
            }
            return payInfo(o, payType == 2);
        });
        s.route("order/applyRefund", true, r -> {
            // A paid order, or a refund request being edited.
            Order o = order(store, r.user, r.lng("orderId", 0), false);
            if (r.str("refundReason").trim().isEmpty()) {
                throw new StandInServer.Fail("5000001", "请选择退款原因");
            }
            if (o.status != 2 && o.status != 4) {
                throw new StandInServer.Fail("5000001", "该订单不能申请退款");
            }
            if (o.status == 2) {
                o.statusBeforeRefund = o.status;
            }
            o.status = 4;
            o.refundReason = r.str("refundReason");
            o.refundContent = r.str("content");
            o.refundImage = r.str("refundImage");
            o.refundTime = System.currentTimeMillis();
            return null;
        });
        s.route("order/cancelRefund", true, r -> {
            Order o = order(store, r.user, r.lng("orderId", 0), false);
            if (o.status != 4) {
                throw new StandInServer.Fail("5000001", "该订单没有待处理的退款");
            }
            o.status = o.statusBeforeRefund;
            return null;
        });
        s.route("order/refundArbitration", true, r -> {
            // The platform steps in when the refund failed or the seller refused it.
            Order o = order(store, r.user, r.lng("orderId", 0), false);
            if (o.status != 6 && o.status != 7) {
                throw new StandInServer.Fail("5000001", "该订单不能申请平台介入");
            }
            o.status = 8;
            return null;
        });
        s.route("order/whetherToRefund", true, r -> {
            // The seller's answer: type 1 agrees (the money goes back to the buyer's wallet), 2 refuses.
            Order o = order(store, r.user, r.lng("orderId", 0), true);
            if (o.status != 4) {
                throw new StandInServer.Fail("5000001", "该订单没有待处理的退款");
            }
            if (r.num("type", 0) == 1) {
                Store.User buyer = store.users.get(o.userId);
                if (o.payType == 1 && o.price.signum() > 0 && buyer != null) {
                    store.book(r.user, o.price.negate(), "订单退款" + o.orderSn, false);
                    store.book(buyer, o.price, "订单退款" + o.orderSn, true);
                }
                o.status = 5;
            } else {
                o.status = 7;
            }
            o.refundTime = System.currentTimeMillis();
            return null;
        });
        s.route("user/getCommentStaticInfo", true, r -> store.seed.list("commentLabels"));
        s.route("user/commentOrder", true, r -> {
            // A paid service order, rated once: a label, 1 to 5 stars, the text; isAnonymous 1 hides the buyer.
            Order o = order(store, r.user, r.lng("orderId", 0), false);
            if (o.status != 2) {
                throw new StandInServer.Fail("5000001", "该订单不能评价");
            }
            int star = r.num("star", 0);
            if (star < 1 || star > 5) {
                throw new StandInServer.Fail("5000001", "请给出评价星级");
            }
            boolean known = false;
            for (Map<String, Object> label : store.seed.list("commentLabels")) {
                known |= ((Number) label.get("id")).intValue() == r.num("labelId", 0);
            }
            if (!known) {
                throw new StandInServer.Fail("5000001", "请选择评价标签");
            }
            o.star = star;
            o.labelId = r.num("labelId", 0);
            o.commentContent = r.str("content");
            o.anonymous = r.num("isAnonymous", 2);
            o.commentTime = System.currentTimeMillis();
            o.status = 3;
            return null;
        });
        s.route("user/getMyOrderList", true, r -> {
            // The tutorials bought, newest first.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                Order o = store.orders.get(i);
                if (o.kind != Order.TUTORIAL || o.userId != r.user.id || o.deleted || o.status == 1) {
                    continue;
                }
                Article a = null;
                for (Article each : store.articles) {
                    if (each.id == o.targetId) {
                        a = each;
                    }
                }
                Store.User author = store.users.get(o.sellerId);
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", o.sellerId);
                user.put("nickname", author == null ? "" : author.nickname);
                user.put("avatar", author == null ? "" : author.avatar);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", o.id);
                row.put("tutorialsId", o.targetId);
                row.put("title", a == null ? "" : a.title);
                row.put("gameClassifyName", a == null ? "" : LiveRoutes.classifyName(store, a.gameClassifyId));
                row.put("price", o.price);
                row.put("createTime", format(o.createTime));
                row.put("authUser", user);
                rows.add(row);
            }
            return Store.page(rows, r.num("pageNumber", 1), r.num("pageSize", 10));
        });
        s.route("user/getRechargePrice", true, r -> store.seed.list("rechargePrices"));
        s.route("order/rechargeOrder", true, r -> {
            // payType 1 Alipay, 2 WeChat: the wallet is topped up when the pay service reports the payment.
            BigDecimal price;
            try {
                price = new BigDecimal(r.str("price").trim());
            } catch (NumberFormatException e) {
                price = BigDecimal.ZERO;
            }
            if (price.signum() <= 0) {
                throw new StandInServer.Fail("5000001", "请输入正确的充值金额");
            }
            Order o = store.newOrder(r.user, Order.RECHARGE, 0, 0, price);
            return payInfo(o, r.num("payType", 1) == 2);
        });
        s.route("user/withDraw", true, r -> {
            // Out of the earnings, to the user's Alipay account once real-name certification passed.
            if (r.user.authStatus != 2 || r.user.alipayAccount == null || r.user.alipayAccount.isEmpty()) {
                throw new StandInServer.Fail("5000001", "请先实名认证");
            }
            BigDecimal fee;
            try {
                fee = new BigDecimal(r.str("withDrawFee").trim());
            } catch (NumberFormatException e) {
                fee = BigDecimal.ZERO;
            }
            if (fee.signum() <= 0) {
                throw new StandInServer.Fail("5000001", "请输入正确的提现金额");
            }
            if (fee.compareTo(r.user.earnings) > 0) {
                throw new StandInServer.Fail("5000001", "可提现余额不足");
            }
            String account = r.str("alipayAccount").isEmpty() ? r.user.alipayAccount : r.str("alipayAccount");
            store.withdraw(r.user, fee, "提现到支付宝" + account);
            return null;
        });
        s.route("user/getWalletLogList", true, r -> {
            // The month's changes, newest first, with the month's income and expense totals.
            Calendar from = Calendar.getInstance();
            from.clear();
            from.set(r.num("year", 0), r.num("month", 1) - 1, 1);
            Calendar to = (Calendar) from.clone();
            to.add(Calendar.MONTH, 1);
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal expenditure = BigDecimal.ZERO;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = store.walletLogs.size() - 1; i >= 0; i--) {
                WalletLog log = store.walletLogs.get(i);
                if (log.userId != r.user.id || log.createTime < from.getTimeInMillis() || log.createTime >= to.getTimeInMillis()) {
                    continue;
                }
                if (log.amount.signum() >= 0) {
                    income = income.add(log.amount);
                } else {
                    expenditure = expenditure.subtract(log.amount);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("detailTitle", log.title);
                row.put("signedPrice", (log.amount.signum() >= 0 ? "+" : "") + log.amount.toPlainString());
                row.put("balance", log.balance);
                row.put("createTime", format(log.createTime));
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("income", income);
            data.put("expenditure", expenditure);
            data.put("result", Store.page(rows, r.num("pageNumber", 1), r.num("pageSize", 10)));
            return data;
        });
    }
}
