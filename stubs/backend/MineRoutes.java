// Part of the backend stand-in (stubs/backend): the Mine tab, person pages, profile, follows, collections, courses, certification.
package backend;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StandInServer s) {
    }
}
