// Part of the backend stand-in (stubs/backend): A notice in a user's message lists (home/userMessageList): owned by the settings and messages routes.
package backend;

public class Message {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
    /** 1 system, 2 order (buyer), 3 dynamic, 4 tutorial, 5 order (seller): the lists' messageType/target. */
    public int type;
    public boolean read;
}
