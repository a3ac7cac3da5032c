// Part of the backend stand-in (stubs/backend): An order of any kind (service, tutorial, live playback, recharge): owned by the order routes.
package backend;

public class Order {
    public int id;
    public int userId;
    public long createTime = System.currentTimeMillis();
}
