// Part of the backend stand-in (stubs/backend): A comment or reply on a dynamic or article: owned by the dynamics routes, used by the news routes.
package backend;

public class Comment {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
}
