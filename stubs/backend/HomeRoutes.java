// Part of the backend stand-in (stubs/backend): the home page's operator content and counts.
package backend;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StandInServer s) {
    }
}
