// Part of the backend stand-in (stubs/backend): live rooms, barrage, audience management and playbacks.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    static Map<String, Object> user(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        return m;
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("home/getRoomUserList", false, r -> {
            Room room = room(store, r.num("roomId", 0));
            List<Map<String, Object>> users = new ArrayList<>();
            for (int id : room.viewers) {
                users.add(user(store.users.get(id)));
            }
            Integer me = r.user == null ? null : r.user.id;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("popularity", room.viewers.size());
            m.put("roomStatus", room.status);
            m.put("isAdmin", me != null && room.admins.contains(me) ? 1 : 0);
            m.put("mute", me != null && room.muted.contains(me));
            m.put("pullLlack", me != null && room.blacked.contains(me));
            m.put("roomUser", users);
            return m;
        });
    }
}
