// Part of the stand-in backend server: the endpoints of producers, their pages, follows and profiles (J8-J11, J18, J19).
package backend;

final class ProducerApi {

    private ProducerApi() {
    }

    static void register(StandInServer server) {
    }
}
