// Part of the stand-in for the shop's backend server (see StubServer), not the real server's code.
package stubserver;

/**
 * An answer carrying both "data" and the top-level "items".
 */
public class Reply {
    final Object data;
    final Object items;

    public Reply(Object data, Object items) {
        this.data = data;
        this.items = items;
    }
}
