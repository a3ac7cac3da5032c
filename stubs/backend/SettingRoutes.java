// Part of the backend stand-in (stubs/backend): settings, account security, feedback, invitations and the message lists.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SettingRoutes {
    private SettingRoutes() {
    }

    /** A user's feedback (user/feedback). */
    public static class Feedback {
        public int userId;
        public String title;
        public String content;
        public long createTime = System.currentTimeMillis();
    }

    /** A report of content (user/complaint): type 1 a master's service, 2 an article, 3 a dynamic. */
    public static class Complaint {
        public int userId;
        public int type;
        public long targetId;
        public String content;
        public long createTime = System.currentTimeMillis();
    }

    private static final String FAIL = "5000001";

    /** A notice as the message lists read it (NotificationDto.DataDTO). */
    static Map<String, Object> row(Store store, Message m) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", m.id);
        row.put("targetId", m.targetId);
        row.put("title", m.title);
        row.put("content", m.content);
        row.put("createTime", m.createTime);
        // A service order notice opens the screen that fits the order's state now and the user's side
        // of it: isMerchant 1 the seller, 2 the buyer.
        int orderStatus = 0;
        int isMerchant = 0;
        if (m.type == 2) {
            for (Order o : store.orders) {
                if (o.id == m.targetId) {
                    orderStatus = o.status;
                    isMerchant = o.sellerId == m.userId ? 1 : 2;
                }
            }
        }
        row.put("orderStatus", orderStatus);
        row.put("isMerchant", isMerchant);
        return row;
    }

    static Message message(Store store, Store.User u, long id) {
        for (Message m : store.messages) {
            if (m.id == id && m.userId == u.id) {
                return m;
            }
        }
        throw new StandInServer.Fail(FAIL, "消息不存在");
    }

    /** Invitees' rewards less what was withdrawn. */
    static BigDecimal inviteAmount(Store store, Store.User u) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Store.User each : store.users.values()) {
            if (each.invitedBy == u.id) {
                total = total.add(inviteReward(store));
            }
        }
        return total.subtract(u.inviteWithdrawn);
    }

    static BigDecimal inviteReward(Store store) {
        Object reward = store.seed.data.get("inviteReward");
        return (reward instanceof Number ? new BigDecimal(reward.toString()) : BigDecimal.ZERO).setScale(2);
    }

    static void register(StandInServer s) {
        Store store = s.store;
        // Phone change: the token that verifyChangePhone gives names the user whose old phone was checked.
        Map<String, Integer> changeTokens = new HashMap<>();

        s.route("user/getChangePhoneCode", true, r -> {
            if (!r.str("phone").equals(r.user.phone)) {
                throw new StandInServer.Fail(FAIL, "请输入当前绑定的手机号");
            }
            store.sendCode(r.user.phone, "changePhone");
            return null;
        });
        s.route("user/verifyChangePhone", true, r -> {
            if (!r.str("phone").equals(r.user.phone)) {
                throw new StandInServer.Fail(FAIL, "请输入当前绑定的手机号");
            }
            if (!store.checkCode(r.user.phone, "changePhone", r.str("code"))) {
                throw new StandInServer.Fail(FAIL, "验证码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            changeTokens.put(token, r.user.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", token);
            return m;
        });
        s.route("user/getChangeNewPhoneCode", true, r -> {
            Integer owner = changeTokens.get(r.str("token"));
            if (owner == null || owner != r.user.id) {
                throw new StandInServer.Fail(FAIL, "请先验证原手机号");
            }
            String phone = r.str("newPhone");
            if (phone.length() != 11) {
                throw new StandInServer.Fail(FAIL, "手机号格式不正确");
            }
            if (store.userByPhone(phone) != null) {
                throw new StandInServer.Fail(FAIL, "该手机号已注册");
            }
            // Kept per user, so only the user who checked the old phone can bind with it.
            store.sendCode(phone, "changeNewPhone:" + r.user.id);
            return null;
        });
        s.route("user/verifyChangeNewPhone", true, r -> {
            String phone = r.str("newPhone");
            if (store.userByPhone(phone) != null) {
                throw new StandInServer.Fail(FAIL, "该手机号已注册");
            }
            if (!store.checkCode(phone, "changeNewPhone:" + r.user.id, r.str("code"))) {
                throw new StandInServer.Fail(FAIL, "验证码错误");
            }
            r.user.phone = phone;
            changeTokens.values().removeIf(id -> id == r.user.id);
            return null;
        });
        s.route("user/updateOldPassword", true, r -> {
            if (!r.user.password.equals(r.str("oldPw"))) {
                throw new StandInServer.Fail(FAIL, "原密码错误");
            }
            if (r.str("newPw").isEmpty()) {
                throw new StandInServer.Fail(FAIL, "请输入新密码");
            }
            r.user.password = r.str("newPw");
            return null;
        });
        s.route("user/changePayPassword", true, r -> {
            // token is the SMS code that user/getCode (type 3) sent to the user's phone.
            if (!store.checkCode(r.user.phone, UserRoutes.codePurpose(3), r.str("token"))) {
                throw new StandInServer.Fail(FAIL, "验证码错误");
            }
            if (r.str("newPayPw").isEmpty()) {
                throw new StandInServer.Fail(FAIL, "请输入支付密码");
            }
            r.user.payPassword = r.str("newPayPw");
            return null;
        });
        s.route("user/getAcceptDispatch", true, r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("acceptDispatch", r.user.acceptDispatch);
            return m;
        });
        s.route("user/changeAcceptDispatch", true, r -> {
            int accept = r.num("acceptDispatch", 0);
            if (accept != 1 && accept != 2) {
                throw new StandInServer.Fail(FAIL, "参数错误");
            }
            r.user.acceptDispatch = accept;
            return null;
        });
        s.route("user/feedback", true, r -> {
            if (r.str("title").trim().isEmpty() || r.str("content").trim().isEmpty()) {
                throw new StandInServer.Fail(FAIL, "请输入反馈内容");
            }
            Feedback f = new Feedback();
            f.userId = r.user.id;
            f.title = r.str("title");
            f.content = r.str("content");
            store.feedbacks.add(f);
            return null;
        });
        s.route("user/getQuestionArticleList", false, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> q : store.seed.list("questions")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", ((Number) q.get("id")).intValue());
                row.put("title", q.get("title"));
                rows.add(row);
            }
            return rows;
        });
        s.route("user/getQuestionArticleDetail", false, r -> {
            for (Map<String, Object> q : store.seed.list("questions")) {
                if (((Number) q.get("id")).intValue() == r.num("id", -1)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("title", q.get("title"));
                    m.put("content", q.get("content"));
                    return m;
                }
            }
            throw new StandInServer.Fail(FAIL, "文章不存在");
        });
        s.route("user/complaint", true, r -> {
            int type = r.num("type", 0);
            if (type < 1 || type > 3) {
                throw new StandInServer.Fail(FAIL, "投诉类型错误");
            }
            String content = r.str("content");
            if (content.trim().isEmpty()) {
                throw new StandInServer.Fail(FAIL, "请输入投诉内容");
            }
            if (content.length() > 100) {
                throw new StandInServer.Fail(FAIL, "不能超过100字符");
            }
            Complaint c = new Complaint();
            c.userId = r.user.id;
            c.type = type;
            c.targetId = r.lng("targetId", 0);
            c.content = content;
            store.complaints.add(c);
            return null;
        });
        s.route("user/getInvitationCodeDetails", true, r -> {
            // The invitation code is the user's number; users who signed up with it are the invitees.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.User each : store.users.values()) {
                if (each.invitedBy == r.user.id) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userName", each.nickname);
                    row.put("phone", each.phone);
                    row.put("amount", inviteReward(store));
                    rows.add(row);
                }
            }
            Object url = store.seed.data.get("inviteShareUrl");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", r.user.userNo);
            m.put("shareUrl", (url == null ? "" : url.toString()) + r.user.userNo);
            m.put("count", rows.size());
            m.put("amount", inviteAmount(store, r.user));
            m.put("invitationCodeList", rows);
            return m;
        });
        s.route("user/shareEithdrawal", true, r -> {
            // The reward goes into the wallet's earnings.
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.str("amount").trim());
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
            if (amount.signum() <= 0 || amount.compareTo(inviteAmount(store, r.user)) > 0) {
                throw new StandInServer.Fail(FAIL, "可提现奖励不足");
            }
            r.user.inviteWithdrawn = r.user.inviteWithdrawn.add(amount);
            store.book(r.user, amount, "邀请奖励提现", false);
            return null;
        });
        s.route("home/userMessageList", true, r -> {
            // Newest first; the notices a page shows count as read, except system notices, which are
            // read when opened.
            int type = r.num("targetType", 0);
            List<Message> mine = new ArrayList<>();
            for (int i = store.messages.size() - 1; i >= 0; i--) {
                Message m = store.messages.get(i);
                if (m.userId == r.user.id && m.type == type) {
                    mine.add(m);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Message m : Store.page(mine, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                if (type != 1) {
                    m.read = true;
                }
                rows.add(row(store, m));
            }
            return rows;
        });
        s.route("home/getSystemMessageDetail", true, r -> {
            Message m = message(store, r.user, r.lng("id", 0));
            m.read = true;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("title", m.title);
            d.put("content", m.content);
            return d;
        });
        s.route("user/deleteUserMessage", true, r -> {
            List<String> ids = Arrays.asList(r.str("ids").split(","));
            int removed = 0;
            for (Iterator<Message> it = store.messages.iterator(); it.hasNext(); ) {
                Message m = it.next();
                if (m.userId == r.user.id && ids.contains(String.valueOf(m.id))) {
                    it.remove();
                    removed++;
                }
            }
            if (removed == 0) {
                throw new StandInServer.Fail(FAIL, "消息不存在");
            }
            return null;
        });
    }
}
