// Part of the backend stand-in (stubs/backend): An article or tutorial (info/*): owned by the news routes.
package backend;

public class Article {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
}
