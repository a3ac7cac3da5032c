// Part of the backend stand-in (stubs/backend): A notice in a user's message lists (home/userMessageList): owned by the settings and messages routes.
package backend;

public class Message {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
}
