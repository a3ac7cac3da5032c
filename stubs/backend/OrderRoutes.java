// Part of the backend stand-in (stubs/backend): orders, refunds, ratings, wallet and the seller's side.
package backend;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StandInServer s) {
    }
}
