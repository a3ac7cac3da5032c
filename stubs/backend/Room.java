// Part of the backend stand-in (stubs/backend): A live room (home/openChatRoom ...): owned by the live routes.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Room {
    public static final int LIVE = 1, CLOSED = 2;

    public int id;
    /** The anchor. */
    public int userId;
    public long createTime = System.currentTimeMillis();
    public String title;
    public String cover;
    /** The game category of the anchor's certification (0 when none). */
    public int classifyId;
    /** The IM chat group of the room's barrage. */
    public String groupId;
    public String pushUrl;
    public String pullUrl;
    /** {@link #LIVE} or {@link #CLOSED}. */
    public int status = LIVE;
    /** Viewers in the room now, in the order they came in. */
    public final List<Integer> viewers = new ArrayList<>();
    public final Set<Integer> admins = new LinkedHashSet<>();
    public final Set<Integer> muted = new LinkedHashSet<>();
    public final Set<Integer> blacked = new LinkedHashSet<>();
    /** The running recording's task id, null when none runs. */
    public String taskId;
    public long recordStart;
}
