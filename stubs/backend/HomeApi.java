// Part of the stand-in backend server: the endpoints of the home, cases and topics (J2-J7).
package backend;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StandInServer server) {
    }
}
