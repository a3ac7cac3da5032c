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
        public String userSig;
        public String userNo;
        public int authStatus;
        public String third;
        public java.math.BigDecimal balance = java.math.BigDecimal.ZERO;
        public String payPassword;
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

    String newUploadToken() {
        String token = UUID.randomUUID().toString();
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
