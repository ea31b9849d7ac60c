// Part of the stand-in backend server: the endpoints of orders, payment, ratings and appeals (J12-J17).
package backend;

final class OrderApi {

    private OrderApi() {
    }

    static void register(StandInServer server) {
    }
}
