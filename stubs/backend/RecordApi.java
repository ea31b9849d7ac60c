// Part of the stand-in backend server: the endpoints of records, their comments, counters and sharing (J20-J24).
package backend;

final class RecordApi {

    private RecordApi() {
    }

    static void register(StandInServer server) {
    }
}
