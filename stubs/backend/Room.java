// Part of the backend stand-in (stubs/backend): A live room (home/openChatRoom ...): owned by the live routes.
package backend;

public class Room {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
}
