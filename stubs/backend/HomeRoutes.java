// Part of the backend stand-in (stubs/backend): the home page, masters' courses, buying a course, live lists, master search.
package backend;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StandInServer s) {
    }
}
