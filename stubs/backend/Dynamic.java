// Part of the backend stand-in (stubs/backend): A dynamic post (info/*Dynamic*): owned by the dynamics routes.
package backend;

public class Dynamic {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
}
