// Part of the backend stand-in (stubs/backend): the Mine tab, person pages, profile, follows, collections, courses, certification.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MineRoutes {
    private MineRoutes() {
    }

    /** The users who visited a user's page, latest visit first. */
    static Set<Integer> visitors(Store store, int userId) {
        Set<Integer> out = new LinkedHashSet<>();
        for (int i = store.visits.size() - 1; i >= 0; i--) {
            long[] v = store.visits.get(i);
            if (v[1] == userId) {
                out.add((int) v[0]);
            }
        }
        return out;
    }

    /** 2 when one of the user's skill certifications passed, else 1 when one is under review, else 0. */
    static int isAudit(Store store, int userId) {
        int best = 0;
        for (Master m : store.masters) {
            if (m.userId == userId && m.auditStatus == 2) {
                return 2;
            }
            if (m.userId == userId && m.auditStatus == 1) {
                best = 1;
            }
        }
        return best;
    }

    /** The users a user follows (fans false) or who follow the user (fans true), in sign-up order. */
    static List<Store.User> follows(Store store, int userId, boolean fans) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (fans ? store.isFollowing(u.id, userId) : store.isFollowing(userId, u.id)) {
                out.add(u);
            }
        }
        return out;
    }

    /** Users who paid a master's service (students, when seller) or whose service the user paid (teachers). */
    static List<Store.User> serviceUsers(Store store, int userId, boolean students) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Order o = store.orders.get(i);
            if (o.kind != Order.SERVICE || o.status == 1 || o.status == 5) {
                continue;
            }
            if (students && o.sellerId == userId) {
                ids.add(o.userId);
            } else if (!students && o.userId == userId) {
                ids.add(o.sellerId);
            }
        }
        List<Store.User> out = new ArrayList<>();
        for (int id : ids) {
            if (store.users.containsKey(id)) {
                out.add(store.users.get(id));
            }
        }
        return out;
    }

    static Master ownMaster(Store store, Store.User u, long id) {
        for (Master m : store.masters) {
            if (m.id == id && m.userId == u.id) {
                return m;
            }
        }
        throw new StandInServer.Fail("5000001", "技能认证不存在");
    }

    /** The name of a skill (a child of a seed category), "" when unknown. */
    static String skillName(Store store, int id) {
        for (Map<String, Object> c : store.seed.list("categories")) {
            if (c.get("children") instanceof List) {
                for (Object child : (List<?>) c.get("children")) {
                    Map<?, ?> k = (Map<?, ?>) child;
                    if (((Number) k.get("id")).intValue() == id) {
                        return String.valueOf(k.get("classifyName"));
                    }
                }
            }
        }
        return "";
    }

    /** The user's articles, newest first. */
    static List<Article> tutorials(Store store, int userId) {
        List<Article> out = new ArrayList<>();
        for (int i = store.articles.size() - 1; i >= 0; i--) {
            Article a = store.articles.get(i);
            if (a.userId == userId) {
                out.add(a);
            }
        }
        return out;
    }

    static Map<String, Object> followRow(Store store, Store.User viewer, Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("intro", u.intro);
        m.put("sex", u.sex);
        m.put("follow", NewsRoutes.yesNo(store.isFollowing(viewer.id, u.id)));
        return m;
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("user/getPersonalCenterInfo", true, r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickname", r.user.nickname);
            m.put("avatar", r.user.avatar);
            m.put("authStatus", r.user.authStatus);
            m.put("isAudit", isAudit(store, r.user.id));
            m.put("fansCount", follows(store, r.user.id, true).size());
            m.put("followCount", follows(store, r.user.id, false).size());
            int collected = 0;
            for (Article a : store.articles) {
                if (a.collectors.contains(r.user.id)) {
                    collected++;
                }
            }
            m.put("collectCount", collected);
            return m;
        });
        s.route("home/getVisitorCount", true, r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("count", visitors(store, r.user.id).size());
            return m;
        });
        s.route("user/getPersonalPageInfo", false, r -> {
            Store.User u = store.users.get(r.num("userId", 0));
            if (u == null) {
                throw new StandInServer.Fail("5000001", "用户不存在");
            }
            // A signed-in user looking at someone else's page leaves a visit.
            if (r.user != null && r.user.id != u.id) {
                store.visits.add(new long[]{r.user.id, u.id, System.currentTimeMillis()});
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("nickname", u.nickname);
            info.put("avatar", u.avatar);
            info.put("sex", u.sex);
            info.put("address", u.address);
            info.put("intro", u.intro);
            info.put("isFollow", NewsRoutes.yesNo(r.user != null && store.isFollowing(r.user.id, u.id)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userInfo", info);
            return data;
        });
        s.route("home/editPerson", true, r -> {
            // Each form sends only the fields it changes.
            if (r.form.containsKey("nickname")) {
                if (r.str("nickname").trim().isEmpty()) {
                    throw new StandInServer.Fail("5000001", "昵称不能为空");
                }
                r.user.nickname = r.str("nickname").trim();
            }
            if (r.form.containsKey("avatar")) {
                r.user.avatar = r.str("avatar");
            }
            if (r.form.containsKey("sex")) {
                r.user.sex = r.num("sex", r.user.sex);
            }
            if (r.form.containsKey("intro")) {
                r.user.intro = r.str("intro");
            }
            if (r.form.containsKey("address")) {
                r.user.address = r.str("address");
                r.user.city = r.str("city");
            }
            return null;
        });
        s.route("home/getFollowFansVisit", true, r -> {
            // type 1 the users one follows, 2 one's fans, 3 one's visitors.
            int type = r.num("type", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            if (type == 3) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                List<Integer> ids = new ArrayList<>(visitors(store, r.user.id));
                for (int id : Store.page(ids, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                    Store.User u = store.users.get(id);
                    int count = 0;
                    long last = 0;
                    for (long[] v : store.visits) {
                        if (v[0] == id && v[1] == r.user.id) {
                            count++;
                            last = v[2];
                        }
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userId", u.id);
                    m.put("visitorId", u.id);
                    m.put("visitorName", u.nickname);
                    m.put("visitorImg", u.avatar);
                    m.put("intro", u.intro);
                    m.put("sex", u.sex);
                    m.put("count", count);
                    m.put("updateTime", format.format(new Date(last)));
                    list.add(m);
                }
                return list;
            }
            for (Store.User u : Store.page(follows(store, r.user.id, type == 2), r.num("pageNumber", 1), r.num("pageSize", 10))) {
                list.add(followRow(store, r.user, u));
            }
            return list;
        });
        s.route("user/getMyCollectInfoList", true, r -> {
            List<Article> collected = new ArrayList<>();
            for (int i = store.articles.size() - 1; i >= 0; i--) {
                if (store.articles.get(i).collectors.contains(r.user.id)) {
                    collected.add(store.articles.get(i));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Article a : Store.page(collected, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Store.User author = store.users.get(a.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("articleId", a.id);
                m.put("articleType", a.articleInfoType);
                m.put("articleUrl", a.url);
                m.put("title", a.title);
                m.put("coverImg", a.coverImg);
                m.put("address", a.address);
                m.put("publishTime", a.createTime);
                m.put("readCount", a.readCount);
                m.put("commentCount", Comment.count(store, 2, a.id));
                m.put("praiseCount", store.praiseCount(2, a.id));
                m.put("chargeStatus", a.chargeStatus);
                m.put("chargeAmount", a.chargeAmount);
                m.put("isBuy", NewsRoutes.yesNo(NewsRoutes.bought(store, a, r.user)));
                // 1 still there (a deleted article leaves the list).
                m.put("isExist", 1);
                m.put("isFollow", NewsRoutes.yesNo(store.isFollowing(r.user.id, a.userId)));
                m.put("masterAuthId", NewsRoutes.masterAuthId(store, a.userId));
                m.put("userId", a.userId);
                m.put("nickname", author == null ? "" : author.nickname);
                m.put("avatar", author == null ? "" : author.avatar);
                m.put("praise", store.isPraised(2, a.id, r.user.id));
                list.add(m);
            }
            return list;
        });
        s.route("user/getMyTutorialsList", false, r -> {
            // The person page, the tutorial list and "my tutorials" read the same rows.
            int userId = r.num("userId", 0);
            Store.User author = store.users.get(userId);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Article a : tutorials(store, userId)) {
                boolean praised = r.user != null && store.isPraised(2, a.id, r.user.id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("userId", a.userId);
                m.put("userNickname", author == null ? "" : author.nickname);
                m.put("articleInfoType", a.articleInfoType);
                m.put("title", a.title);
                m.put("coverImg", a.coverImg);
                m.put("url", a.url);
                m.put("address", a.address);
                m.put("createTime", a.createTime);
                m.put("readCount", a.readCount);
                m.put("commentCount", Comment.count(store, 2, a.id));
                m.put("praiseCount", store.praiseCount(2, a.id));
                m.put("chargeStatus", a.chargeStatus);
                m.put("chargeAmount", a.chargeAmount);
                m.put("isBuy", NewsRoutes.yesNo(NewsRoutes.bought(store, a, r.user)));
                m.put("praise", praised);
                m.put("isPraise", praised);
                list.add(m);
            }
            return list;
        });
        s.route("home/getUserAuthList", false, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Master m : HomeRoutes.certified(store)) {
                if (String.valueOf(m.userId).equals(r.str("userId").trim())) {
                    list.add(HomeRoutes.masterAuth(store, m));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("masterAuthList", list);
            return data;
        });
        s.route("home/saveTutorCourse", true, r -> {
            if (r.str("video").isEmpty()) {
                throw new StandInServer.Fail("5000001", "请上传课程视频");
            }
            Course c = null;
            if (r.form.containsKey("id")) {
                for (Course k : store.courses) {
                    if (k.id == r.num("id", 0) && k.userId == r.user.id) {
                        c = k;
                    }
                }
                if (c == null) {
                    throw new StandInServer.Fail("5000001", "课程不存在");
                }
            } else {
                c = new Course();
                c.id = store.nextId();
                c.userId = r.user.id;
                store.courses.add(c);
            }
            c.title = r.str("title");
            c.chargeStatus = r.num("chargeStatus", 1);
            c.video = r.str("video");
            c.coverImage = r.str("coverImage");
            return null;
        });
        s.route("home/deleteCourse", true, r -> {
            int id = r.num("courseId", 0);
            if (!store.courses.removeIf(c -> c.id == id && c.userId == r.user.id)) {
                throw new StandInServer.Fail("5000001", "课程不存在");
            }
            return null;
        });
        s.route("home/getMyApprenticeList", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : Store.page(serviceUsers(store, r.user.id, true), r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("apprenticeUserId", u.id);
                m.put("apprenticeUserName", u.nickname);
                m.put("apprenticeUserAvatar", u.avatar);
                m.put("apprenticeIntro", u.intro);
                m.put("sex", u.sex);
                m.put("flow", store.isFollowing(r.user.id, u.id));
                list.add(m);
            }
            return list;
        });
        s.route("home/getMyMasterList", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : Store.page(serviceUsers(store, r.user.id, false), r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("masterUserId", u.id);
                m.put("masterUserName", u.nickname);
                m.put("masterUserAvatar", u.avatar);
                m.put("masterIntro", u.intro);
                m.put("sex", u.sex);
                m.put("flow", store.isFollowing(r.user.id, u.id));
                list.add(m);
            }
            return list;
        });
        s.route("user/saveAuth", true, r -> {
            r.user.realName = r.str("realName");
            r.user.idCard = r.str("idCard");
            r.user.idCardImage1 = r.str("idCardImage1");
            r.user.idCardImage2 = r.str("idCardImage2");
            r.user.alipayAccount = r.str("alipayAccount");
            // The operator reviews it: 3 under review.
            r.user.authStatus = 3;
            return null;
        });
        s.route("home/validateSkills", true, r -> {
            // masterId 0 asks to certify a new skill, else to change one's certification.
            if (r.user.authStatus != 2) {
                throw new StandInServer.Fail("5000001", "请先完成实名认证");
            }
            if (r.num("masterId", 0) != 0) {
                ownMaster(store, r.user, r.num("masterId", 0));
            }
            return null;
        });
        s.route("user/cancelMasterAuth", true, r -> {
            Master m = ownMaster(store, r.user, r.num("authId", 0));
            store.masters.remove(m);
            return null;
        });
        s.route("user/getMasterAuth", true, r -> {
            Master m = ownMaster(store, r.user, r.lng("id", 0));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("classifyId", m.gameClassifyId);
            d.put("gameClassify", skillName(store, m.gameClassifyId));
            d.put("serviceType", String.valueOf(m.serviceType));
            d.put("title", m.title);
            d.put("detailDescription", m.detailDescription);
            d.put("timesPrice", m.timesPrice);
            d.put("chargeStatus", m.chargeStatus);
            d.put("topImage", m.topImage);
            d.put("detailPics", m.detailPics);
            d.put("video", m.video);
            return d;
        });
        s.route("user/auditMaster", true, r -> {
            // With an id it changes one's certification, else it submits a new one; both wait for review.
            Master m;
            if (r.form.containsKey("id")) {
                m = ownMaster(store, r.user, r.lng("id", 0));
            } else {
                m = new Master();
                m.id = store.nextId();
                m.userId = r.user.id;
                store.masters.add(m);
            }
            m.gameClassifyId = r.num("gameClassifyId", 0);
            m.title = r.str("title");
            m.serviceType = r.num("serviceType", 0);
            m.chargeStatus = r.num("chargeStatus", 1);
            m.timesPrice = m.chargeStatus == 2 ? new BigDecimal(r.str("timesPrice").trim()) : BigDecimal.ZERO;
            m.detailDescription = r.str("detailDescription");
            m.detailPics = r.str("detailPics");
            m.topImage = r.str("topImage");
            m.video = r.str("video");
            m.auditStatus = 1;
            return null;
        });
        s.route("order/getOrderPlaybackList", true, r -> {
            // The paid playback orders the user has not deleted, newest first.
            List<Order> bought = new ArrayList<>();
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                Order o = store.orders.get(i);
                if (o.kind == Order.PLAYBACK && o.userId == r.user.id && o.status != 1 && !o.deleted) {
                    bought.add(o);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : Store.page(bought, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Playback p = null;
                for (Playback k : store.playbacks) {
                    if (k.id == o.targetId) {
                        p = k;
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("title", p == null ? "" : p.title);
                m.put("videoUrl", p == null ? "" : p.videoUrl);
                m.put("price", o.price);
                m.put("createTime", o.createTime);
                list.add(m);
            }
            return list;
        });
    }
}
