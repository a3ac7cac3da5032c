// Part of the backend stand-in (stubs/backend): dynamics feeds, reading, comments and posting.
package backend;

final class DynamicRoutes {
    private DynamicRoutes() {
    }

    static void register(StandInServer s) {
    }
}
