// Part of the backend stand-in (stubs/backend): news feeds, articles, paid tutorials, publishing and article search.
package backend;

final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(StandInServer s) {
    }
}
