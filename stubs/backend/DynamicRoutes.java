// Part of the backend stand-in (stubs/backend): dynamics feeds, reading, comments and posting.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DynamicRoutes {
    private DynamicRoutes() {
    }

    /** One dynamic as the lists and the detail read it; like and follow state as the viewer sees them (1 yes, 2 no). */
    static Map<String, Object> row(Store store, Dynamic d, Store.User viewer) {
        Store.User author = store.users.get(d.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dynamicId", d.id);
        m.put("userId", d.userId);
        m.put("nickname", author == null ? "" : author.nickname);
        m.put("avatar", author == null ? "" : author.avatar);
        m.put("createTime", d.createTime);
        m.put("address", d.address);
        m.put("content", d.content);
        m.put("dynamicType", d.dynamicType);
        m.put("url", d.url);
        m.put("thumbnail", d.thumbnail);
        m.put("praiseCount", store.praiseCount(1, d.id));
        m.put("commentCount", Comment.count(store, 1, d.id));
        m.put("isFollow", viewer != null && store.isFollowing(viewer.id, d.userId) ? 1 : 2);
        m.put("isPraise", viewer != null && store.isPraised(1, d.id, viewer.id) ? 1 : 2);
        return m;
    }

    static Dynamic dynamic(Store store, int id) {
        for (Dynamic d : store.dynamics) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    static Comment comment(Store store, int id) {
        for (Comment c : store.comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** True when the dynamic (1) or article (2) exists. */
    static boolean targetExists(Store store, int targetType, int targetId) {
        if (targetType == 1) {
            return dynamic(store, targetId) != null;
        }
        if (targetType == 2) {
            for (Article a : store.articles) {
                if (a.id == targetId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The replies under a first-level comment, oldest first. */
    static List<Comment> replies(Store store, int parentId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : store.comments) {
            if (c.parentId == parentId) {
                out.add(c);
            }
        }
        return out;
    }

    static List<Dynamic> newestFirst(List<Dynamic> dynamics) {
        List<Dynamic> out = new ArrayList<>(dynamics);
        Collections.reverse(out);
        return out;
    }

    /** Great-circle distance in metres. */
    static int distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static Double coordinate(String text) {
        try {
            return text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<Map<String, Object>> rows(Store store, List<Dynamic> list, Store.User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Dynamic d : list) {
            out.add(row(store, d, viewer));
        }
        return out;
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("info/getHotDynamicList", false, r ->
                rows(store, Store.page(newestFirst(store.dynamics), r.num("pageNumber", 1), r.num("pageSize", 10)), r.user));
        s.route("info/getFollowDynamicList", true, r -> {
            List<Dynamic> followed = new ArrayList<>();
            for (Dynamic d : newestFirst(store.dynamics)) {
                if (store.isFollowing(r.user.id, d.userId)) {
                    followed.add(d);
                }
            }
            return rows(store, Store.page(followed, r.num("pageNumber", 1), r.num("pageSize", 10)), r.user);
        });
        s.route("info/getNearbyDynamicList", false, r -> {
            Double lat = coordinate(r.str("locLat"));
            Double lng = coordinate(r.str("locLng"));
            if (lat == null || lng == null) {
                throw new StandInServer.Fail("5000001", "无法获取您的位置");
            }
            // Posts made with a location, nearest first.
            List<Dynamic> located = new ArrayList<>();
            for (Dynamic d : newestFirst(store.dynamics)) {
                if (d.locLat != null && d.locLng != null) {
                    located.add(d);
                }
            }
            located.sort(Comparator.comparingInt(d -> distance(lat, lng, d.locLat, d.locLng)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Dynamic d : Store.page(located, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Map<String, Object> m = row(store, d, r.user);
                m.put("distance", distance(lat, lng, d.locLat, d.locLng));
                out.add(m);
            }
            return out;
        });
        s.route("info/getDynamicDetails", false, r -> {
            Dynamic d = dynamic(store, r.num("dynamicId", 0));
            if (d == null) {
                throw new StandInServer.Fail("5000001", "动态不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("getDynamicDetailsDto", row(store, d, r.user));
            return m;
        });
        s.route("info/addDynamic", true, r -> {
            int type = r.num("dynamictype", 0);
            if (type < 1 || type > 3 || (type == 1 ? r.str("content").trim().isEmpty() : r.str("url").trim().isEmpty())) {
                throw new StandInServer.Fail("5000001", "请输入你发布的内容");
            }
            Dynamic d = new Dynamic();
            d.id = store.nextId();
            d.userId = r.user.id;
            d.dynamicType = type;
            d.content = r.str("content");
            d.url = type == 1 ? "" : r.str("url");
            d.thumbnail = r.str("thumbnail");
            d.address = r.str("address");
            d.locLat = coordinate(r.str("locLat"));
            d.locLng = coordinate(r.str("locLng"));
            store.dynamics.add(d);
            return null;
        });
        s.route("home/getPersonalDynamicList", false, r -> {
            List<Dynamic> own = new ArrayList<>();
            for (Dynamic d : newestFirst(store.dynamics)) {
                if (String.valueOf(d.userId).equals(r.str("userId").trim())) {
                    own.add(d);
                }
            }
            return rows(store, Store.page(own, r.num("pageNumber", 1), r.num("pageSize", 10)), r.user);
        });
        s.route("info/deleteInformation", true, r -> {
            // type 1 a dynamic, 2 a tutorial (article); only its author may delete it.
            int type = r.num("type", 0);
            int id = r.num("objId", 0);
            Integer owner = null;
            if (type == 1) {
                Dynamic d = dynamic(store, id);
                owner = d == null ? null : d.userId;
            } else if (type == 2) {
                for (Article a : store.articles) {
                    if (a.id == id) {
                        owner = a.userId;
                    }
                }
            }
            if (owner == null) {
                throw new StandInServer.Fail("5000001", "内容不存在");
            }
            if (owner != r.user.id) {
                throw new StandInServer.Fail("5000001", "只能删除自己发布的内容");
            }
            if (type == 1) {
                store.dynamics.removeIf(d -> d.id == id);
            } else {
                store.articles.removeIf(a -> a.id == id);
            }
            store.comments.removeIf(c -> c.targetType == type && c.targetId == id);
            store.praises.removeIf(p -> p.startsWith(type + ":" + id + ":"));
            return null;
        });

        // Comments, for dynamics (targetType 1) and articles (targetType 2) alike.
        s.route("info/getOneDynamicCommon", false, r -> {
            int targetType = r.num("targetType", 0);
            int targetId = r.num("targetId", 0);
            List<Comment> firsts = new ArrayList<>();
            for (Comment c : store.comments) {
                if (c.targetType == targetType && c.targetId == targetId && c.parentId == 0) {
                    firsts.add(0, c);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment c : Store.page(firsts, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Store.User u = store.users.get(c.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("commonId", c.id);
                m.put("userId", c.userId);
                m.put("nickname", u == null ? "" : u.nickname);
                m.put("avatar", u == null ? "" : u.avatar);
                m.put("content", c.content);
                m.put("createTime", c.createTime);
                // The newest reply and the number of replies; userId 0 when there is none.
                List<Comment> replies = replies(store, c.id);
                Comment last = replies.isEmpty() ? null : replies.get(replies.size() - 1);
                Store.User lu = last == null ? null : store.users.get(last.userId);
                Map<String, Object> latest = new LinkedHashMap<>();
                latest.put("userId", last == null ? 0 : last.userId);
                latest.put("nickname", lu == null ? "" : lu.nickname);
                latest.put("content", last == null ? "" : last.content);
                latest.put("total", replies.size());
                m.put("getSecondCommontByCreateTimeDto", latest);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("getOneDynamicCommon", list);
            return data;
        });
        s.route("info/addCommentInfo", true, r -> {
            // type 1 comments on the target, 2 replies under the first-level comment parentId to the user replyId.
            int targetType = r.num("targetType", 0);
            int targetId = r.num("targetId", 0);
            if (r.str("content").trim().isEmpty()) {
                throw new StandInServer.Fail("5000001", "请输入评论内容");
            }
            if (!targetExists(store, targetType, targetId)) {
                throw new StandInServer.Fail("5000001", "评论的内容不存在");
            }
            Comment c = new Comment();
            if (r.num("type", 1) == 2) {
                Comment parent = comment(store, r.num("parentId", 0));
                if (parent == null || parent.parentId != 0 || parent.targetType != targetType || parent.targetId != targetId) {
                    throw new StandInServer.Fail("5000001", "评论不存在");
                }
                c.parentId = parent.id;
                c.replyUserId = store.users.containsKey(r.num("replyId", 0)) ? r.num("replyId", 0) : parent.userId;
            }
            c.id = store.nextId();
            c.userId = r.user.id;
            c.targetType = targetType;
            c.targetId = targetId;
            c.content = r.str("content");
            store.comments.add(c);
            return null;
        });
        s.route("info/deleteOneComment", true, r -> {
            Comment c = comment(store, r.num("commentId", 0));
            if (c == null) {
                throw new StandInServer.Fail("5000001", "评论不存在");
            }
            if (c.userId != r.user.id) {
                throw new StandInServer.Fail("5000001", "只能删除自己的评论");
            }
            // A first-level comment goes with its replies.
            for (Iterator<Comment> it = store.comments.iterator(); it.hasNext(); ) {
                Comment each = it.next();
                if (each == c || (c.parentId == 0 && each.parentId == c.id)) {
                    it.remove();
                }
            }
            return null;
        });
        s.route("info/getSecondDynamicCommon", false, r -> {
            Comment parent = comment(store, r.num("parentId", 0));
            if (parent == null || parent.parentId != 0) {
                throw new StandInServer.Fail("5000001", "评论不存在");
            }
            List<Comment> replies = replies(store, parent.id);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment c : Store.page(replies, r.num("pageNumber", 1), r.num("pageSize", 10))) {
                Store.User u = store.users.get(c.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("userId", c.userId);
                m.put("userNickname", u == null ? "" : u.nickname);
                m.put("userAvatar", u == null ? "" : u.avatar);
                m.put("content", c.content);
                m.put("createTime", c.createTime);
                list.add(m);
            }
            Store.User pu = store.users.get(parent.userId);
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("userId", parent.userId);
            head.put("nickname", pu == null ? "" : pu.nickname);
            head.put("avatar", pu == null ? "" : pu.avatar);
            head.put("content", parent.content);
            head.put("createTime", parent.createTime);
            head.put("getSecondDynamicCommonDtos", list);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", replies.size());
            data.put("getSecondDynamicCommonList", head);
            return data;
        });
    }
}
