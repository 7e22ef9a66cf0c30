package candle.kjr.util;

/**
 * A text CRYPTO could not encrypt or decrypt.
 */
public class CryptoFailedException extends Exception {

    public CryptoFailedException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause; the message is the cause's toString.
     */
    public CryptoFailedException(Throwable cause) {
        super(cause);
    }
}
