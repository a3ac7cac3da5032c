// Part of the backend stand-in (stubs/backend): live rooms, barrage, audience management and playbacks.
package backend;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register(StandInServer s) {
    }
}
