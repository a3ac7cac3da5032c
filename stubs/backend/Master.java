// Part of the backend stand-in (stubs/backend): A master's skill certification (user/auditMaster, home/getMasterList ...): owned by the mine routes.
package backend;

public class Master {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
}
