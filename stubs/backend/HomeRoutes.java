// Part of the backend stand-in (stubs/backend): the home page, masters' courses, buying a course, live lists, master search.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class HomeRoutes {
    private HomeRoutes() {
    }

    /** Certified masters (auditStatus 2), newest first. */
    static List<Master> certified(Store store) {
        List<Master> out = new ArrayList<>();
        for (int i = store.masters.size() - 1; i >= 0; i--) {
            if (store.masters.get(i).auditStatus == 2) {
                out.add(store.masters.get(i));
            }
        }
        return out;
    }

    /** Paid orders of a master's service. */
    static int orderCount(Store store, Master m) {
        int n = 0;
        for (Order o : store.orders) {
            if (o.kind == Order.SERVICE && o.targetId == m.id && o.status != 1) {
                n++;
            }
        }
        return n;
    }

    /** A master's certified skill as the home list, search and skill list beans read it. */
    static Map<String, Object> masterAuth(Store store, Master m) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", m.id);
        a.put("userId", m.userId);
        a.put("title", m.title);
        a.put("topImage", m.topImage);
        a.put("detailDescription", m.detailDescription);
        a.put("orderCount", orderCount(store, m));
        a.put("chargeStatus", m.chargeStatus);
        a.put("timesPrice", m.timesPrice);
        a.put("serviceType", m.serviceType);
        return a;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static Master master(Store store, int id) {
        for (Master m : store.masters) {
            if (m.id == id && m.auditStatus == 2) {
                return m;
            }
        }
        throw new StandInServer.Fail("5000001", "该技能不存在");
    }

    /** True when a skill id is the wanted category or one of its children; a wanted id of 0 or less takes all. */
    static boolean inCategory(Store store, long skillId, long wanted) {
        if (wanted <= 0 || skillId == wanted) {
            return true;
        }
        for (Map<String, Object> c : store.seed.list("categories")) {
            if (((Number) c.get("id")).longValue() == wanted && c.get("children") instanceof List) {
                for (Object o : (List<?>) c.get("children")) {
                    if (((Number) ((Map<?, ?>) o).get("id")).longValue() == skillId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The buyer's paid order of a master's service, or null. */
    static Order boughtService(Store store, int buyerId, int masterId) {
        for (Order o : store.orders) {
            if (o.kind == Order.SERVICE && o.targetId == masterId && o.userId == buyerId && o.status != 1) {
                return o;
            }
        }
        return null;
    }

    /** The rated service orders of a master (the seller), newest rating first. */
    static List<Order> ratings(Store store, int sellerId) {
        List<Order> out = new ArrayList<>();
        for (Order o : store.orders) {
            if (o.kind == Order.SERVICE && o.sellerId == sellerId && o.star > 0) {
                out.add(o);
            }
        }
        out.sort((a, b) -> Long.compare(b.commentTime, a.commentTime));
        return out;
    }

    /** What the app hands to the payment SDK for an unpaid order: WeChat's request as JSON (2) or Alipay's order string (3). */
    static String payRequest(Order o, int payType) {
        // The appid and partnerid here are fixed strings and sign is only the hex hash code of
        // this map, and the Alipay string below carries just the order number and amount with no
        // app id or signature, so neither payment SDK would accept either result as a real signed
        // payment request.
        if (payType == 2) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "stand-in");
            wx.put("partnerid", "stand-in");
            wx.put("prepayid", o.orderSn);
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", Integer.toHexString(wx.hashCode()));
            return StandInServer.GSON.toJson(wx);
        }
        return "out_trade_no=" + o.orderSn + "&total_amount=" + o.price.toPlainString();
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("home/getAd", false, r -> {
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> b : store.seed.list("banners")) {
                if (((Number) b.get("position")).intValue() == r.num("position", -1)) {
                    Map<String, Object> ad = new LinkedHashMap<>();
                    ad.put("image", b.get("image"));
                    ad.put("title", b.get("title"));
                    ad.put("url", b.get("url"));
                    ads.add(ad);
                }
            }
            return ads;
        });
        s.route("home/getGameClassifyLevelList", false, r -> {
            // Each skill carries its number of certified masters and the caller's own certification of it.
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> c : store.seed.list("categories")) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("id", ((Number) c.get("id")).intValue());
                g.put("classifyName", c.get("classifyName"));
                g.put("classifyImage", c.get("classifyImage"));
                List<Map<String, Object>> skills = new ArrayList<>();
                Object children = c.get("children");
                if (children instanceof List) {
                    for (Object o : (List<?>) children) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> child = (Map<String, Object>) o;
                        int id = ((Number) child.get("id")).intValue();
                        int tutors = 0;
                        Master own = null;
                        for (Master m : store.masters) {
                            if (m.gameClassifyId == id && m.auditStatus == 2) {
                                tutors++;
                            }
                            if (m.gameClassifyId == id && r.user != null && m.userId == r.user.id) {
                                own = m;
                            }
                        }
                        Map<String, Object> k = new LinkedHashMap<>();
                        k.put("id", id);
                        k.put("classifyName", child.get("classifyName"));
                        k.put("classifyImage", child.get("classifyImage"));
                        k.put("tutorCount", tutors);
                        k.put("authId", own == null ? 0 : own.id);
                        k.put("auditStatus", own == null ? 0 : own.auditStatus);
                        skills.add(k);
                    }
                }
                g.put("getGameClassDtos", skills);
                groups.add(g);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gameClassList", groups);
            return data;
        });
        s.route("home/getHomeInformation", false, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Master m : Store.page(certified(store), r.num("pageNumber", 1), r.num("pageSize", 10))) {
                list.add(masterAuth(store, m));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("masterAuth", list);
            return data;
        });
        s.route("home/getMasterList", false, r -> {
            int charge = r.num("chargeStatus", 0);
            List<Master> found = new ArrayList<>();
            for (Master m : certified(store)) {
                if (inCategory(store, m.gameClassifyId, r.num("classifyId", 0)) && (charge == 0 || m.chargeStatus == charge)) {
                    found.add(m);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Master m : Store.page(found, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Map<String, Object> a = masterAuth(store, m);
                a.remove("id");
                a.remove("userId");
                a.put("authId", m.id);
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("userId", m.userId);
                a.put("userInfo", user);
                list.add(a);
            }
            return list;
        });
        s.route("home/getMasterDetail", false, r -> {
            Master m = master(store, r.num("authId", 0));
            Store.User owner = store.users.get(m.userId);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("authId", m.id);
            d.put("userId", m.userId);
            d.put("nickname", owner == null ? "" : owner.nickname);
            d.put("avatar", owner == null ? "" : owner.avatar);
            d.put("intro", owner == null ? "" : owner.intro);
            d.put("title", m.title);
            d.put("detailDescription", m.detailDescription);
            d.put("topImage", m.topImage);
            d.put("detailPics", m.detailPics);
            d.put("video", m.video);
            d.put("coverImage", m.topImage.split(";")[0]);
            d.put("chargeStatus", m.chargeStatus);
            d.put("timesPrice", m.timesPrice);
            d.put("orderCount", orderCount(store, m));
            d.put("commentCount", ratings(store, m.userId).size());
            // 1 followed / bought, 2 not.
            d.put("isFollow", r.user != null && store.isFollowing(r.user.id, m.userId) ? 1 : 2);
            d.put("isBuy", r.user != null && boughtService(store, r.user.id, m.id) != null ? 1 : 2);
            Room live = null;
            for (Room room : store.rooms) {
                if (room.userId == m.userId && room.status == Room.LIVE) {
                    live = room;
                }
            }
            d.put("roomStatus", live == null ? 2 : 1);
            d.put("roomId", live == null ? 0 : live.id);
            d.put("chatRoomId", live == null ? null : live.groupId);
            d.put("pullUrl", live == null ? null : live.pullUrl);
            return d;
        });
        s.route("home/getTutorCourse", false, r -> {
            List<Course> own = new ArrayList<>();
            for (Course c : store.courses) {
                if (c.userId == r.num("userId", 0)) {
                    own.add(c);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Course c : Store.page(own, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("title", c.title);
                m.put("video", c.video);
                m.put("coverImage", c.coverImage);
                m.put("chargeStatus", c.chargeStatus);
                list.add(m);
            }
            return list;
        });
        s.route("home/getCommentInfo", false, r -> {
            List<Order> rated = ratings(store, r.num("userId", 0));
            int stars = 0;
            for (Order o : rated) {
                stars += o.star;
            }
            List<Map<String, Object>> labels = new ArrayList<>();
            for (Map<String, Object> l : store.seed.list("commentLabels")) {
                int id = ((Number) l.get("id")).intValue();
                int n = 0;
                for (Order o : rated) {
                    if (o.labelId == id) {
                        n++;
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("labelId", id);
                m.put("labelName", l.get("labelName"));
                m.put("commentCount", n);
                labels.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("commentScore", rated.isEmpty() ? 0 : Math.round((float) stars / rated.size()));
            d.put("commentInfo", labels);
            return d;
        });
        s.route("home/getComment", false, r -> {
            // labelId -1 takes every label.
            int label = r.num("labelId", -1);
            List<Order> found = new ArrayList<>();
            for (Order o : ratings(store, r.num("playUserId", 0))) {
                if (label == -1 || o.labelId == label) {
                    found.add(o);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : Store.page(found, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Store.User buyer = store.users.get(o.userId);
                boolean anonymous = o.anonymous == 1 || buyer == null;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("nickname", anonymous ? "匿名用户" : buyer.nickname);
                m.put("avatar", anonymous ? "" : buyer.avatar);
                m.put("star", o.star);
                m.put("content", o.commentContent);
                m.put("createTime", time(o.commentTime));
                list.add(m);
            }
            return list;
        });
        s.route("order/playRecord", true, r -> {
            // A bought course's lesson played: counted on the buyer's order of that master.
            Course course = null;
            for (Course c : store.courses) {
                if (c.id == r.num("courseId", 0)) {
                    course = c;
                }
            }
            if (course == null) {
                throw new StandInServer.Fail("5000001", "课程不存在");
            }
            for (Master m : store.masters) {
                Order o = m.userId == course.userId ? boughtService(store, r.user.id, m.id) : null;
                if (o != null) {
                    o.plays++;
                    return null;
                }
            }
            throw new StandInServer.Fail("5000001", "请先购买课程");
        });
        s.route("order/createOrderByMasterAuth", true, r -> {
            Master m = master(store, r.num("masterAuthId", 0));
            if (m.userId == r.user.id) {
                throw new StandInServer.Fail("5000001", "不能购买自己的课程");
            }
            BigDecimal price = m.chargeStatus == 1 ? BigDecimal.ZERO : m.timesPrice;
            Order o = store.newOrder(r.user, Order.SERVICE, m.id, m.userId, price);
            o.serviceType = r.num("serviceType", 0);
            int payType = r.num("payType", 1);
            if (payType != 1) {
                return payRequest(o, payType);
            }
            try {
                store.payFromWallet(r.user, o, r.str("password"));
            } catch (StandInServer.Fail f) {
                store.orders.remove(o);
                throw f;
            }
            return null;
        });
        s.route("home/chatRoomList", false, r -> {
            List<Room> live = new ArrayList<>();
            for (int i = store.rooms.size() - 1; i >= 0; i--) {
                Room room = store.rooms.get(i);
                if (room.status == Room.LIVE && inCategory(store, room.classifyId, r.num("classifyId", -1))) {
                    live.add(room);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Room room : Store.page(live, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Store.User anchor = store.users.get(room.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", room.id);
                m.put("chatRoomId", room.groupId);
                m.put("pullUrl", room.pullUrl);
                m.put("title", room.title);
                m.put("coverImage", room.cover);
                m.put("avatar", anchor == null ? "" : anchor.avatar);
                m.put("onLineCount", room.viewers.size());
                list.add(m);
            }
            return list;
        });
        s.route("home/getRoomPlaybackList", false, r -> {
            // chargeStatus 0 takes free and paid; a userId limits it to one anchor's playbacks.
            int charge = r.num("chargeStatus", 0);
            List<Playback> found = new ArrayList<>();
            for (int i = store.playbacks.size() - 1; i >= 0; i--) {
                Playback p = store.playbacks.get(i);
                if (inCategory(store, p.classifyId, r.lng("gameClassifyId", 0))
                        && (r.str("userId").isEmpty() || p.userId == r.num("userId", 0))
                        && (charge == 0 || p.chargeStatus == charge)) {
                    found.add(p);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Playback p : Store.page(found, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Store.User anchor = store.users.get(p.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("userId", p.userId);
                m.put("avatar", anchor == null ? "" : anchor.avatar);
                m.put("title", p.title);
                m.put("videoUrl", p.videoUrl);
                m.put("chargeStatus", p.chargeStatus);
                m.put("price", p.price);
                m.put("isBuy", r.user != null && p.boughtBy(store, r.user.id) ? 1 : 2);
                list.add(m);
            }
            return list;
        });
        s.route("home/search", false, r -> {
            // Certified masters whose title, description or nickname holds the words.
            String words = r.str("content").trim();
            List<Master> found = new ArrayList<>();
            for (Master m : certified(store)) {
                Store.User owner = store.users.get(m.userId);
                if (m.title.contains(words) || m.detailDescription.contains(words)
                        || (owner != null && owner.nickname.contains(words))) {
                    found.add(m);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Master m : Store.page(found, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                list.add(masterAuth(store, m));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("masterAuth", list);
            return data;
        });
        s.route("home/getPopularEntriesList", false, r -> {
            // type 1 the home search, 2 the news search.
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : store.seed.list("popularEntries")) {
                if (((Number) e.get("type")).intValue() == r.num("type", 0)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("entry", e.get("entry"));
                    list.add(m);
                }
            }
            return list;
        });
    }
}
