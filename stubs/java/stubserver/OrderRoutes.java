package stubserver;

public class OrderRoutes {
    public OrderRoutes(StubServer s) {
    }
}
