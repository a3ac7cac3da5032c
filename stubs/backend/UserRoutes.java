// Part of the backend stand-in (stubs/backend): sign-up, sign-in, third-party sign-in, passwords, system articles,
// the version check and the unread message counts.
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class UserRoutes {
    private UserRoutes() {
    }

    /** SMS code purposes by getCode's type: 1 registration (and binding a phone), 2 forgotten password, 3 pay password. */
    static String codePurpose(int type) {
        switch (type) {
            case 1:
                return "register";
            case 2:
                return "forget";
            case 3:
                return "pay";
            default:
                return "type" + type;
        }
    }

    /** What Register's data carries: the user and the new session. */
    static Map<String, Object> session(Store store, Store.User u) {
        Map<String, Object> m = profile(u);
        m.put("sessionId", store.login(u));
        m.put("userSig", u.userSig);
        return m;
    }

    static Map<String, Object> profile(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("phone", u.phone);
        m.put("sex", u.sex);
        m.put("city", u.city);
        m.put("authStatus", u.authStatus);
        m.put("userNo", u.userNo);
        return m;
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("user/getCode", false, r -> {
            if (r.str("phone").length() != 11) {
                throw new StandInServer.Fail("5000001", "手机号格式不正确");
            }
            store.sendCode(r.str("phone"), codePurpose(r.num("type", 0)));
            return null;
        });
        s.route("user/login", false, r -> {
            Store.User u = store.userByPhone(r.str("phone"));
            if (u == null || !u.password.equals(r.str("password"))) {
                throw new StandInServer.Fail("5000001", "手机号或密码错误");
            }
            return session(store, u);
        });
        s.route("user/registrationPhone", false, r -> {
            if (store.userByPhone(r.str("phone")) != null) {
                throw new StandInServer.Fail("5000001", "该手机号已注册");
            }
            if (!store.checkCode(r.str("phone"), codePurpose(1), r.str("code"))) {
                throw new StandInServer.Fail("5000001", "验证码错误");
            }
            String phone = r.str("phone");
            Store.User u = store.addUser(phone, r.str("password"), "用户" + phone.substring(phone.length() - 4));
            u.city = r.str("city");
            // The invitation code is the inviter's user number.
            for (Store.User inviter : store.users.values()) {
                if (inviter != u && inviter.userNo.equals(r.str("invitationCode"))) {
                    u.invitedBy = inviter.id;
                }
            }
            return session(store, u);
        });
        s.route("user/forgotPassword", false, r -> {
            Store.User u = store.userByPhone(r.str("phone"));
            if (u == null) {
                throw new StandInServer.Fail("5000001", "该手机号未注册");
            }
            if (!store.checkCode(r.str("phone"), codePurpose(2), r.str("code"))) {
                throw new StandInServer.Fail("5000001", "验证码错误");
            }
            u.password = r.str("password");
            return null;
        });
        // The profile a refused third-party login sent, kept by "third:token" for thirdCompleteRegister.
        Map<String, StandInServer.Req> thirdProfiles = new HashMap<>();
        s.route("user/thirdLogin", false, r -> {
            String third = r.str("third") + ":" + r.str("token");
            for (Store.User u : store.users.values()) {
                if (third.equals(u.third)) {
                    return session(store, u);
                }
            }
            thirdProfiles.put(third, r);
            throw new StandInServer.Fail("50000013", "请绑定手机号");
        });
        s.route("user/thirdCompleteRegister", false, r -> {
            if (!store.checkCode(r.str("phone"), codePurpose(1), r.str("code"))) {
                throw new StandInServer.Fail("5000001", "验证码错误");
            }
            String third = r.str("third") + ":" + r.str("token");
            Store.User u = store.userByPhone(r.str("phone"));
            if (u == null) {
                String phone = r.str("phone");
                StandInServer.Req profile = thirdProfiles.get(third);
                String nickname = profile == null ? "" : profile.str("nickname");
                u = store.addUser(phone, r.str("password"),
                        nickname.isEmpty() ? "用户" + phone.substring(phone.length() - 4) : nickname);
                if (profile != null) {
                    u.avatar = profile.str("avatar");
                    u.sex = profile.num("sex", 0);
                }
            }
            thirdProfiles.remove(third);
            u.third = third;
            return session(store, u);
        });
        s.route("user/getSystemArticle", false, r -> {
            for (Map<String, Object> a : store.seed.list("systemArticles")) {
                if (((Number) a.get("position")).intValue() == r.num("position", -1)) {
                    return a;
                }
            }
            throw new StandInServer.Fail("5000001", "文章不存在");
        });
        s.route("common/checkUpdate", false, r -> store.seed.data.get("version"));
        s.route("user/getUnReadMessageCount", true, r -> {
            int[] byType = new int[6];
            for (Message m : store.messages) {
                if (m.userId == r.user.id && !m.read && m.type >= 1 && m.type <= 5) {
                    byType[m.type]++;
                }
            }
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("unreadSystemMessageCount", byType[1]);
            counts.put("unreadOrderMessageCount", byType[2] + byType[5]);
            counts.put("unreadDynamicMessageCount", byType[3]);
            counts.put("unreadNewsMessageCount", byType[4]);
            return counts;
        });
        s.route("info/followUser", true, r -> {
            int target = r.num("followUserId", 0);
            if (!store.users.containsKey(target) || target == r.user.id) {
                throw new StandInServer.Fail("5000001", "不能关注该用户");
            }
            // type 1 follows, 2 unfollows.
            if (r.num("type", 1) == 2) {
                store.follows.remove(r.user.id + ":" + target);
            } else {
                store.follows.add(r.user.id + ":" + target);
            }
            return null;
        });
        s.route("info/setPraise", true, r -> {
            // targetType 1 dynamic, 2 article; type 1 likes, 2 takes the like back.
            String key = r.num("targetType", 0) + ":" + r.num("targetTypeId", 0) + ":" + r.user.id;
            if (r.num("type", 1) == 2) {
                store.praises.remove(key);
            } else {
                store.praises.add(key);
            }
            return null;
        });
    }
}
