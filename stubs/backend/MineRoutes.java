// Part of the backend stand-in (stubs/backend): the Mine tab, person pages, profile, follows, collections, courses, certification.
package backend;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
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

    static int countFollows(Store store, int userId, boolean fans) {
        int n = 0;
        for (String f : store.follows) {
            String[] p = f.split(":");
            if (Integer.parseInt(fans ? p[1] : p[0]) == userId) {
                n++;
            }
        }
        return n;
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("user/getPersonalCenterInfo", true, r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickname", r.user.nickname);
            m.put("avatar", r.user.avatar);
            m.put("authStatus", r.user.authStatus);
            m.put("isAudit", isAudit(store, r.user.id));
            m.put("fansCount", countFollows(store, r.user.id, true));
            m.put("followCount", countFollows(store, r.user.id, false));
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
    }
}
