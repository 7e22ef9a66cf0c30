/*
 * Encrypts and decrypts secrets with AES in GCM mode under a key named by a label; both directions
 * get the key through key, which creates the key file first only when encrypting to a file: URL.
 * Each text carries its own random IV, so the same data encrypted twice gives different texts.
 */
package candle.kjr.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the secrets that configuration files keep (passwords) with AES-256 (GCM). The key is
 * the key file "&lt;label&gt;.key" (32 bytes, Base64) in the directory that the system property
 * kjr.crypto.keyfilesURL names as a URL (unset: "keyfiles" beside the working directory); where that is a file: URL without the key file,
 * encrypting makes a new random key there. An encrypted text reads
 * "{AES256:&lt;label&gt;}" followed by Base64 of the IV and the cipher text.
 */
public final class CRYPTO {

    public static final String KEYFILES_URL = "kjr.crypto.keyfilesURL";

    private static final String AES256 = "AES256";
    private static final int IV_LENGTH = 12;

    private CRYPTO() {
    }

    public static String encrypt(byte[] data, String algorithm, String keyLabel) throws CryptoFailedException {
        if (!AES256.equals(algorithm)) {
            throw new CryptoFailedException("unsupported algorithm: " + algorithm);
        }
        try {
            // A fresh 12-byte IV for every call, as GCM must not reuse an IV with the same key.
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(keyLabel, true), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(data);
            // The Base64 part holds the 12 IV bytes followed by the cipher text with its 128-bit
            // tag; decrypt splits them at IV_LENGTH.
            return "{" + AES256 + ":" + keyLabel + "}" + Base64.getEncoder()
                    .encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array());
        } catch (GeneralSecurityException | IOException | URISyntaxException e) {
            throw new CryptoFailedException(e);
        }
    }

    public static byte[] decrypt(String text) throws CryptoFailedException {
        String prefix = "{" + AES256 + ":";
        // The label runs from just after the prefix to the first '}', so a label cannot contain
        // '}'.
        int end = text.indexOf('}');
        if (!text.startsWith(prefix) || end < 0) {
            throw new CryptoFailedException("not an encrypted text");
        }
        try {
            // Bad Base64, or fewer than 12 bytes for the IV, throws IllegalArgumentException,
            // caught below; a wrong key or altered text fails the tag check in doFinal.
            byte[] all = Base64.getDecoder().decode(text.substring(end + 1));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(text.substring(prefix.length(), end), false),
                    new GCMParameterSpec(128, all, 0, IV_LENGTH));
            return cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
        } catch (GeneralSecurityException | IOException | URISyntaxException | IllegalArgumentException e) {
            throw new CryptoFailedException(e);
        }
    }

    private static SecretKeySpec key(String label, boolean create) throws IOException, URISyntaxException {
        String dir = System.getProperty(KEYFILES_URL,
                Paths.get(System.getProperty("user.dir")).resolveSibling("keyfiles").toUri().toString());
        // The trailing '/' makes the key file resolve inside the directory instead of replacing
        // its last path segment.
        URL url = new URL(new URL(dir.endsWith("/") ? dir : dir + "/"), label + ".key");
        // Keys are made only when encrypting and only for file: URLs; any other URL must already
        // hold the key file.
        if (create && "file".equals(url.getProtocol())) {
            Path file = Paths.get(url.toURI());
            if (!Files.exists(file)) {
                byte[] key = new byte[32];
                new SecureRandom().nextBytes(key);
                Files.createDirectories(file.getParent());
                Files.write(file, Base64.getEncoder().encode(key));
            }
        }
        try (InputStream in = url.openStream()) {
            // The file holds Base64 text; whitespace around it, such as a final newline, is
            // trimmed before decoding.
            return new SecretKeySpec(Base64.getDecoder().decode(new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim()), "AES");
        }
    }
}
