// Part of the backend stand-in (stubs/backend): settings, account security, feedback, invitations and the message lists.
package backend;

final class SettingRoutes {
    private SettingRoutes() {
    }

    static void register(StandInServer s) {
    }
}
