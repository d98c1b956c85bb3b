package stubserver;

public class MoneyRoutes {
    public MoneyRoutes(StubServer s) {
    }
}
