package candle.fw.util;

import candle.kjr.util.CRYPTO;
import candle.kjr.util.CryptoFailedException;

import java.nio.charset.StandardCharsets;

/** The secrets the portal server hands the client (single sign-on tokens), protected with the client's AES key (CRYPTO). */
public final class SecurityKey
{
    private SecurityKey()
    {
    }

    /** The secret that the protected text holds. */
    public static String unprotectString( String text ) throws CryptoFailedException
    {
        // The decrypted bytes are read as UTF-8, so the secret must have been UTF-8 when it was
        // protected.
        return new String( CRYPTO.decrypt( text ), StandardCharsets.UTF_8 );
    }
}
