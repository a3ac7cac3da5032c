// Part of the backend stand-in (stubs/backend): A live room's recorded playback: owned by the live routes.
package backend;

public class Playback {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
}
