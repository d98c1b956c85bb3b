package stubserver;

public class ShopRoutes {
    public ShopRoutes(StubServer s) {
    }
}
