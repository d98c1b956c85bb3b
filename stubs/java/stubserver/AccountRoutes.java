package stubserver;

public class AccountRoutes {
    public AccountRoutes(StubServer s) {
    }
}
