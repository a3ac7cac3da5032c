// Part of the backend stand-in (stubs/backend): the server's in-memory state.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/** Users, sessions, SMS codes and upload tokens; the routes keep their own records here too. Callers hold its lock. */
public class Store {
    public static class User {
        public int id;
        public String phone;
        public String password;
        public String nickname;
        public String avatar = "";
        public int sex;
        public String city = "";
        public String intro = "";
        /** Province, city and county joined (home/editPerson). */
        public String address = "";
        /** The real-name certification (user/saveAuth): name, ID number, the two ID photos. */
        public String realName, idCard, idCardImage1, idCardImage2;
        public String userSig;
        public String userNo;
        /** Real-name state: 1 not done, 3 under review, 2 passed. */
        public int authStatus = 1;
        public String third;
        /** Topped-up money (BalanceDto.rechargeBalance). */
        public java.math.BigDecimal balance = java.math.BigDecimal.ZERO;
        /** Earned money that can be withdrawn (BalanceDto.withdrawBalance). */
        public java.math.BigDecimal earnings = java.math.BigDecimal.ZERO;
        public String payPassword;
        /** Accepts pushed orders: 1 yes, 2 no (user/changeAcceptDispatch). */
        public int acceptDispatch = 1;
        /** The user whose invitation code this user signed up with, else 0. */
        public int invitedBy;
        /** Invitation reward already withdrawn (user/shareEithdrawal). */
        public java.math.BigDecimal inviteWithdrawn = java.math.BigDecimal.ZERO;
        /** The Alipay account given with the real-name certification (withdrawals go there). */
        public String alipayAccount;
    }

    public final Seed seed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final List<Article> articles = new ArrayList<>();
    public final List<Dynamic> dynamics = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Master> masters = new ArrayList<>();
    public final List<Course> courses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Room> rooms = new ArrayList<>();
    public final List<Playback> playbacks = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<WalletLog> walletLogs = new ArrayList<>();
    public final List<SettingRoutes.Feedback> feedbacks = new ArrayList<>();
    public final List<SettingRoutes.Complaint> complaints = new ArrayList<>();
    /** Likes as "targetType:targetId:userId" (1 dynamic, 2 article). */
    public final Set<String> praises = new HashSet<>();
    /** Person-page visits as {visitorId, visitedId, epoch ms}, oldest first. */
    public final List<long[]> visits = new ArrayList<>();
    /** Follows as "follower:followed". */
    public final Set<String> follows = new HashSet<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Random random = new Random();
    private int nextId = 1000;

    Store(Seed seed) {
        this.seed = seed;
    }

    public int nextId() {
        return ++nextId;
    }

    public User addUser(String phone, String password, String nickname) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password;
        u.nickname = nickname;
        u.userNo = String.valueOf(100000 + u.id);
        u.userSig = UUID.randomUUID().toString().replace("-", "");
        users.put(u.id, u);
        return u;
    }

    public boolean isFollowing(int follower, int followed) {
        return follows.contains(follower + ":" + followed);
    }

    public boolean isPraised(int targetType, int targetId, int userId) {
        return praises.contains(targetType + ":" + targetId + ":" + userId);
    }

    public int praiseCount(int targetType, int targetId) {
        int n = 0;
        for (String p : praises) {
            if (p.startsWith(targetType + ":" + targetId + ":")) {
                n++;
            }
        }
        return n;
    }

    /** Adds a signed amount to a user's wallet log; income goes to earnings, expense comes from balance then earnings. */
    public void book(User u, java.math.BigDecimal amount, String title, boolean topUp) {
        if (amount.signum() >= 0) {
            if (topUp) {
                u.balance = u.balance.add(amount);
            } else {
                u.earnings = u.earnings.add(amount);
            }
        } else {
            java.math.BigDecimal rest = amount.negate();
            java.math.BigDecimal fromBalance = rest.min(u.balance);
            u.balance = u.balance.subtract(fromBalance);
            u.earnings = u.earnings.subtract(rest.subtract(fromBalance));
        }
        log(u, amount, title);
    }

    /** Takes a withdrawal out of the user's earnings only and logs it. */
    public void withdraw(User u, java.math.BigDecimal fee, String title) {
        u.earnings = u.earnings.subtract(fee);
        log(u, fee.negate(), title);
    }

    private void log(User u, java.math.BigDecimal amount, String title) {
        WalletLog log = new WalletLog();
        log.id = nextId();
        log.userId = u.id;
        log.amount = amount;
        log.title = title;
        log.balance = u.balance.add(u.earnings);
        walletLogs.add(log);
    }

    /** Pays an order from the buyer's wallet with the pay password; the seller earns it. Fails with the app's messages. */
    public void payFromWallet(User buyer, Order order, String payPassword) {
        if (buyer.payPassword == null) {
            throw new StandInServer.Fail("5000001", "请先设置支付密码");
        }
        if (!buyer.payPassword.equals(payPassword)) {
            throw new StandInServer.Fail("5000001", "支付密码错误");
        }
        if (buyer.balance.add(buyer.earnings).compareTo(order.price) < 0) {
            throw new StandInServer.Fail("5000001", "余额不足");
        }
        if (order.status != 1) {
            throw new StandInServer.Fail("5000001", "订单已支付");
        }
        book(buyer, order.price.negate(), "支付订单" + order.orderSn, false);
        User seller = users.get(order.sellerId);
        if (seller != null && order.price.signum() > 0) {
            book(seller, order.price, "订单收入" + order.orderSn, false);
        }
        order.status = 2;
        order.payType = 1;
    }

    /** A new unpaid order. */
    public Order newOrder(User buyer, int kind, int targetId, int sellerId, java.math.BigDecimal price) {
        Order o = new Order();
        o.id = nextId();
        o.userId = buyer.id;
        o.kind = kind;
        o.targetId = targetId;
        o.sellerId = sellerId;
        o.price = price;
        o.orderSn = "SN" + System.currentTimeMillis() + o.id;
        orders.add(o);
        return o;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User userBySession(String sessionId) {
        Integer id = sessionId == null ? null : sessions.get(sessionId);
        return id == null ? null : users.get(id);
    }

    /** A new session for the user; the app sends it back in the sessionId header. */
    public String login(User u) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, u.id);
        return session;
    }

    /** Makes and keeps a 6-digit code for the phone and purpose; printed to the log, never sent. */
    public String sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        System.out.println("[stand-in backend] SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** The last code sent for the phone and purpose, or null (for tests). */
    public String lastCode(String phone, String purpose) {
        return codes.get(purpose + ":" + phone);
    }

    /** True, and the code used up, when it is the one sent for the phone and purpose. */
    public boolean checkCode(String phone, String purpose, String code) {
        String key = purpose + ":" + phone;
        if (code != null && !code.isEmpty() && code.equals(codes.get(key))) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    /** A token in Qiniu's form (access key, sign, base64 policy with scope and deadline), which its SDK checks before uploading. */
    String newUploadToken() {
        String policy = "{\"scope\":\"standin\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "standin:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        uploadTokens.add(token);
        return token;
    }

    boolean isUploadToken(String token) {
        return uploadTokens.contains(token);
    }

    /** The page (1-based) of a list. */
    public static <T> List<T> page(List<T> all, int pageNumber, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10;
        int from = Math.max(0, (Math.max(pageNumber, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
