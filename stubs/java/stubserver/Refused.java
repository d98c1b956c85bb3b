package stubserver;

/**
 * Bad input: answered as {"error":"1","message":…}.
 */
public class Refused extends Exception {
    public Refused(String message) {
        super(message);
    }
}
