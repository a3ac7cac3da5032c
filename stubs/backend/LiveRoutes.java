// Part of the backend stand-in (stubs/backend): live rooms, barrage, audience management and playbacks.
package backend;

import com.tencent.imsdk.v2.V2TIMManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static Room room(Store store, int roomId) {
        for (Room room : store.rooms) {
            if (room.id == roomId) {
                return room;
            }
        }
        throw new StandInServer.Fail("5000001", "直播间不存在");
    }

    /** The user's room that is live now, or null. */
    static Room liveRoomOf(Store store, int userId) {
        for (Room room : store.rooms) {
            if (room.userId == userId && room.status == Room.LIVE) {
                return room;
            }
        }
        return null;
    }

    static Room ownLiveRoom(Store store, Store.User u) {
        Room room = liveRoomOf(store, u.id);
        if (room == null) {
            throw new StandInServer.Fail("5000001", "您还没有开播");
        }
        return room;
    }

    /** The user's latest certified skill (Master with auditStatus 2), or null. */
    static Master certifiedSkill(Store store, int userId) {
        for (int i = store.masters.size() - 1; i >= 0; i--) {
            Master m = store.masters.get(i);
            if (m.userId == userId && m.auditStatus == 2) {
                return m;
            }
        }
        return null;
    }

    /** The name of a seed category or of one of its children, "" when unknown. */
    static String classifyName(Store store, int classifyId) {
        for (Map<String, Object> c : store.seed.list("categories")) {
            if (((Number) c.get("id")).intValue() == classifyId) {
                return (String) c.get("classifyName");
            }
            Object children = c.get("children");
            if (children instanceof List) {
                for (Object o : (List<?>) children) {
                    Map<?, ?> child = (Map<?, ?>) o;
                    if (((Number) child.get("id")).intValue() == classifyId) {
                        return (String) child.get("classifyName");
                    }
                }
            }
        }
        return "";
    }

    static Map<String, Object> user(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        return m;
    }

    static List<Map<String, Object>> users(Store store, Collection<Integer> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : ids) {
            out.add(user(store.users.get(id)));
        }
        return out;
    }

    /** The anchor, or one of the room's admins when admins may act too. */
    static void checkManager(Room room, Store.User u, boolean adminsToo) {
        if (room.userId != u.id && !(adminsToo && room.admins.contains(u.id))) {
            throw new StandInServer.Fail("5000001", "您没有权限");
        }
    }

    /** The user a manager acts on: a known user other than the anchor and the caller. */
    static int target(Store store, Room room, StandInServer.Req r) {
        int userId = r.num("userId", 0);
        if (!store.users.containsKey(userId)) {
            throw new StandInServer.Fail("5000001", "用户不存在");
        }
        if (userId == room.userId || userId == r.user.id) {
            throw new StandInServer.Fail("5000001", "不能对该用户操作");
        }
        return userId;
    }

    static Playback playback(Store store, long id) {
        for (Playback p : store.playbacks) {
            if (p.id == id) {
                return p;
            }
        }
        throw new StandInServer.Fail("5000001", "回放不存在");
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("home/openChatRoom", true, r -> {
            String title = r.str("title").trim();
            if (title.isEmpty()) {
                throw new StandInServer.Fail("5000001", "请输入标题");
            }
            Master skill = certifiedSkill(store, r.user.id);
            if (skill == null) {
                throw new StandInServer.Fail("5000001", "请先通过资质认证审核");
            }
            // An anchor has one live room: an earlier one still open ends here.
            Room earlier = liveRoomOf(store, r.user.id);
            if (earlier != null) {
                earlier.status = Room.CLOSED;
                earlier.viewers.clear();
            }
            Room room = new Room();
            room.id = store.nextId();
            room.userId = r.user.id;
            room.title = title;
            room.cover = r.str("cover").isEmpty() ? r.user.avatar : r.str("cover");
            room.classifyId = skill.gameClassifyId;
            room.groupId = "live_" + room.id;
            String stream = "stream_" + room.id + "_" + UUID.randomUUID().toString().substring(0, 8);
            room.pushUrl = s.host() + "live/push/" + stream;
            room.pullUrl = s.host() + "live/" + stream + ".flv";
            store.rooms.add(room);
            // The room's IM group, made through the IM service with the anchor as its owner.
            V2TIMManager.getInstance().createGroup(room.groupId, "" + r.user.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("roomId", room.id);
            m.put("chatRoomId", room.groupId);
            m.put("pushStreamUrl", room.pushUrl);
            m.put("title", room.title);
            m.put("shareUrl", s.host() + "share/live/" + room.id);
            m.put("nickname", r.user.nickname);
            m.put("avatar", r.user.avatar);
            m.put("classifyName", classifyName(store, room.classifyId));
            return m;
        });
        s.route("home/chatRoomDetail", true, r -> {
            Room room = room(store, r.num("roomId", 0));
            if (room.status == Room.CLOSED) {
                throw new StandInServer.Fail("500000202", "主播已关闭直播间");
            }
            // Entering: a viewer (not the anchor, not blacklisted) joins the audience.
            if (r.user.id != room.userId && !room.blacked.contains(r.user.id) && !room.viewers.contains(r.user.id)) {
                room.viewers.add(r.user.id);
            }
            Store.User anchor = store.users.get(room.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", anchor.id);
            m.put("nickname", anchor.nickname);
            m.put("avatar", anchor.avatar);
            m.put("title", room.title);
            m.put("coverImage", room.cover);
            m.put("shareUrl", s.host() + "share/live/" + room.id);
            // 1 following, 2 not.
            m.put("isFollow", store.isFollowing(r.user.id, anchor.id) ? 1 : 2);
            return m;
        });
        s.route("home/getRoomUserList", false, r -> {
            Room room = room(store, r.num("roomId", 0));
            Integer me = r.user == null ? null : r.user.id;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("popularity", room.viewers.size());
            m.put("roomStatus", room.status);
            m.put("isAdmin", me != null && room.admins.contains(me) ? 1 : 0);
            m.put("mute", me != null && room.muted.contains(me));
            m.put("pullLlack", me != null && room.blacked.contains(me));
            m.put("roomUser", users(store, room.viewers));
            return m;
        });
        s.route("home/quitRoom", true, r -> {
            room(store, r.num("roomId", 0)).viewers.remove(Integer.valueOf(r.user.id));
            return null;
        });
        s.route("home/leaveRoom", true, r -> {
            Room room = room(store, r.num("roomId", 0));
            checkManager(room, r.user, false);
            room.status = Room.CLOSED;
            room.viewers.clear();
            return null;
        });
        s.route("home/updateTitle", true, r -> {
            String title = r.str("title").trim();
            if (title.isEmpty()) {
                throw new StandInServer.Fail("5000001", "请输入标题");
            }
            ownLiveRoom(store, r.user).title = title;
            return null;
        });
        s.route("home/setAdministrator", true, r -> {
            Room room = room(store, r.num("roomId", 0));
            checkManager(room, r.user, false);
            int userId = target(store, room, r);
            // type 1 makes an admin, 2 takes it back.
            if (r.num("type", 1) == 2) {
                room.admins.remove(userId);
            } else {
                room.admins.add(userId);
            }
            return null;
        });
        s.route("home/getAdministrator", true, r -> {
            Room room = room(store, r.num("roomId", 0));
            checkManager(room, r.user, false);
            return users(store, room.admins);
        });
        s.route("home/muteBlack", true, r -> {
            Room room = room(store, r.num("roomId", 0));
            checkManager(room, r.user, true);
            int userId = target(store, room, r);
            // type 1 mutes, 2 blacklists: a blacklisted viewer leaves the audience.
            if (r.num("type", 1) == 2) {
                room.blacked.add(userId);
                room.viewers.remove(Integer.valueOf(userId));
            } else {
                room.muted.add(userId);
            }
            return null;
        });
        s.route("home/muteBlackList", true, r -> {
            Room room = room(store, r.num("roomId", 0));
            checkManager(room, r.user, true);
            List<Integer> ids = new ArrayList<>(r.num("type", 1) == 2 ? room.blacked : room.muted);
            return users(store, Store.page(ids, r.num("pageNumber", 1), r.num("pageSize", 10)));
        });
        s.route("home/cancelMuteBlack", true, r -> {
            Room room = room(store, r.num("roomId", 0));
            checkManager(room, r.user, true);
            Integer userId = r.num("userId", 0);
            if (!(r.num("type", 1) == 2 ? room.blacked : room.muted).remove(userId)) {
                throw new StandInServer.Fail("5000001", "该用户不在名单中");
            }
            return null;
        });
        s.route("home/startRecording", true, r -> {
            Room room = ownLiveRoom(store, r.user);
            room.taskId = UUID.randomUUID().toString().replace("-", "");
            room.recordStart = System.currentTimeMillis();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("taskId", room.taskId);
            return m;
        });
        s.route("home/stopRecording", true, r -> {
            Room room = null;
            for (Room each : store.rooms) {
                if (each.userId == r.user.id && each.taskId != null && each.taskId.equals(r.str("taskId"))) {
                    room = each;
                }
            }
            if (room == null) {
                throw new StandInServer.Fail("5000001", "录制任务不存在");
            }
            BigDecimal price = new BigDecimal(r.str("price").trim()).setScale(2, RoundingMode.HALF_UP);
            Playback p = new Playback();
            p.id = store.nextId();
            p.userId = r.user.id;
            p.roomId = room.id;
            p.classifyId = room.classifyId;
            p.title = room.title;
            p.cover = room.cover;
            p.videoUrl = s.host() + "files/playback_" + p.id + ".mp4";
            p.price = price;
            p.chargeStatus = price.signum() > 0 ? 2 : 1;
            store.playbacks.add(p);
            room.taskId = null;
            return null;
        });
        s.route("home/getSkillDetails", true, r -> {
            Master m = certifiedSkill(store, r.num("userId", 0));
            if (m == null) {
                throw new StandInServer.Fail("5000001", "该主播暂无技能");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", m.id);
            d.put("title", m.title);
            d.put("topImage", m.topImage);
            d.put("detailDescription", m.detailDescription);
            d.put("chargeStatus", m.chargeStatus);
            d.put("timesPrice", m.timesPrice);
            d.put("serviceType", m.serviceType);
            int orders = 0;
            for (Order o : store.orders) {
                if (o.kind == Order.SERVICE && o.targetId == m.id && o.status != 1) {
                    orders++;
                }
            }
            d.put("orderCount", orders);
            return d;
        });
        s.route("home/deletePlayback", true, r -> {
            Playback p = playback(store, r.lng("id", 0));
            if (p.userId != r.user.id) {
                throw new StandInServer.Fail("5000001", "只能删除自己的回放");
            }
            store.playbacks.remove(p);
            return null;
        });
        s.route("order/createOrderSnByLivePlayback", true, r -> {
            Playback p = playback(store, r.lng("articleId", 0));
            Order order = store.newOrder(r.user, Order.PLAYBACK, p.id, p.userId, p.price);
            // payType 1 pays from the wallet now; the other ways take the order number to their pay service.
            if (r.num("payType", 1) == 1) {
                store.payFromWallet(r.user, order, r.str("password"));
            }
            return order.orderSn;
        });
    }
}
