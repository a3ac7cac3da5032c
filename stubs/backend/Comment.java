// Part of the backend stand-in (stubs/backend): A comment or reply on a dynamic or article: owned by the dynamics routes, used by the news routes.
package backend;

public class Comment {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
    /** 1 dynamic, 2 article. */
    public int targetType;
    public int targetId;
    public String content = "";
    /** The first-level comment a reply belongs to; 0 for a first-level comment. */
    public int parentId;
    /** The user a reply answers; 0 for a first-level comment. */
    public int replyUserId;

    /** How many comments and replies a dynamic (1) or article (2) has. */
    public static int count(Store store, int targetType, int targetId) {
        int n = 0;
        for (Comment c : store.comments) {
            if (c.targetType == targetType && c.targetId == targetId) {
                n++;
            }
        }
        return n;
    }
}
