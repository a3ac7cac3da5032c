// Part of the backend stand-in (stubs/backend): A notice in a user's message lists (home/userMessageList): owned by the settings and messages routes.
package backend;

public class Message {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
    /** 1 system, 2 service order, 3 dynamic, 4 tutorial, 5 tutorial order: the lists' messageType/target. */
    public int type;
    public boolean read;
    public String title = "";
    public String content = "";
    /** What the notice is about: an order id (type 2), a dynamic id (3), an article id (4 and 5); 0 for system notices. */
    public int targetId;
}
