package utilities;

import java.io.BufferedReader;
import java.io.Console;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads the user's answers in the console's own character set: from the terminal where there is
 * one (a masked read then shows nothing of what is typed), else line by line from standard input.
 * The end of the input ends the dialogue with an EOFException.
 */
public final class NLSConsoleInput {

    private static InputStream s_source;
    private static BufferedReader s_reader;

    private NLSConsoleInput() {
    }

    public static String readLineAttempt() throws IOException {
        Console console = System.console();
        // A null line means the input ended, and checkEnd turns it into EOFException.
        return checkEnd(console != null ? console.readLine() : reader().readLine());
    }

    public static String readLineMaskedAttempt() throws IOException {
        Console console = System.console();
        if (console == null) {
            return readLineAttempt();
        }
        // readPassword also gives null at the end of input.
        char[] typed = console.readPassword();
        return checkEnd(typed == null ? null : new String(typed));
    }

    private static String checkEnd(String line) throws EOFException {
        if (line == null) {
            throw new EOFException("end of input");
        }
        return line;
    }

    /**
     * Synchronized because the two static fields change together.
     */
    private static synchronized BufferedReader reader() {
        // If System.in was replaced, a new reader is built; lines buffered from the old stream are
        // dropped.
        if (s_source != System.in) {
            s_source = System.in;
            s_reader = new BufferedReader(new InputStreamReader(System.in));
        }
        return s_reader;
    }
}
