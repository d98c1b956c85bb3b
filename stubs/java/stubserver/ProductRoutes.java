package stubserver;

public class ProductRoutes {
    public ProductRoutes(StubServer s) {
    }
}
