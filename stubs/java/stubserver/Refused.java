// Part of the stand-in for the shop's backend server (see StubServer), not the real server's code.
package stubserver;

/**
 * Bad input: answered as {"error":"1","message":…}.
 */
public class Refused extends Exception {
    public Refused(String message) {
        super(message);
    }
}
