/*
 * Exercises the command-line configurator for agent "ab", using the descriptors in the working
 * directory's "config" folder. It covers console runs fed scripted answers on standard input, a
 * response file written with -W and replayed through runSilent, a child JVM started without -P,
 * and descriptor parse errors. Each test works in a temporary home whose "config" folder receives
 * the .cfg files. setUp points user.dir at home/bin so the key file lands in home/keyfiles, and
 * tearDown puts user.dir, System.in and System.out back. The helpers read back the one file ending
 * in "_ab_db1.cfg" and decrypt its PASSWORD value with CRYPTO.
 */
package com.ibm.tivoli.monitoring.install.cmdline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import candle.kjr.util.CRYPTO;
import com.ibm.tivoli.monitoring.deployment.config.metadata.AgentFactory;
import com.ibm.tivoli.monitoring.deployment.config.metadata.DeploymentDescriptorException;
import com.ibm.tivoli.monitoring.deployment.config.ui.uiext.DataPool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The console, response-file and silent configuration on the example agent "ab". */
class KinCmdLineConfigTest {

    /**
     * Static, so the path is resolved once when the class loads, before setUp moves user.dir into
     * the temporary home.
     */
    static final String DESC = new File("config").getAbsolutePath();

    @TempDir
    Path home;
    private Path cfg;
    private final String userDir = System.getProperty("user.dir");
    private final InputStream in = System.in;
    private final PrintStream out = System.out;
    /**
     * Descriptor folder handed to console; a test may point it at its own edited copy of the
     * descriptors.
     */
    private String desc = DESC;

    @BeforeEach
    void setUp() throws Exception {
        cfg = Files.createDirectories(home.resolve("config"));
        // the key file goes to ../keyfiles of the working directory
        System.setProperty("user.dir", Files.createDirectories(home.resolve("bin")).toString());
        // DataPool is reached only through static calls, so it is emptied before each test to keep
        // one run's values out of the next.
        DataPool.clear();
    }

    @AfterEach
    void tearDown() {
        // The JVM-wide settings are restored even when a test fails, so later tests see the real
        // working directory and streams.
        System.setProperty("user.dir", userDir);
        System.setIn(in);
        System.setOut(out);
    }

    /**
     * The tests pass an empty instance here, so the first scripted answer ("db1") names the
     * instance. Standard output is put back before returning, and the auto-flushing stream means
     * the captured text is complete by then.
     */
    private String console(String answers, String inst) {
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(answers.getBytes()));
        System.setOut(new PrintStream(shown, true));
        KinCmdLineConfig.runConsole("060000000", "ab", cfg.toString(), desc, inst);
        System.setOut(out);
        return shown.toString();
    }

    private List<String> cfgLines() throws Exception {
        // The file name carries a host-name prefix, so it is matched by suffix; get() fails the
        // test if no such file was written.
        Path file = Files.list(cfg).filter(p -> p.toString().endsWith("_ab_db1.cfg")).findFirst().get();
        return Files.readAllLines(file);
    }

    private String password(List<String> lines) throws Exception {
        // substring(9) drops the nine characters of "PASSWORD="; the rest is the encrypted text
        // that CRYPTO.decrypt turns back into the password.
        String stored = lines.stream().filter(l -> l.startsWith("PASSWORD=")).findFirst().get().substring(9);
        return new String(CRYPTO.decrypt(stored));
    }

    @Test
    void consoleAsksSectionBySectionAndOffersStoredValuesNextTime() throws Exception {
        // The script puts "x" where a number is expected and gives a mismatched "pw1"/"pw2" pair
        // before the matching pair, so both error messages must show up.
        String shown = console(String.join("\n", "db1", "", "", "srv1", "x", "", "1920", "pw1", "pw2",
                "pw1", "pw1", "2", "2", "", "", "1", "src1", "http://a", "", "5", ""), "");
        assertTrue(shown.contains("Invalid number format: x"), shown);
        assertTrue(shown.contains("do not match"), shown);
        assertFalse(shown.contains("Proxy host"), "the proxy section's condition does not hold");
        List<String> lines = cfgLines();
        // The sublists skip the line after PORT, which holds the encrypted password and is checked
        // through password().
        assertEquals(List.of("INSTANCE=db1", "[MAIN]", "HOST=srv1", "PORT=1920"), lines.subList(0, 4));
        assertEquals(List.of("MODE=SAFE", "USE_PROXY=NO", "[SERVERS:src1]", "URL=http://a", "TIMEOUT=30"),
                lines.subList(5, 10));
        assertEquals("pw1", password(lines));

        // A second run on the same instance takes every default with blank answers; the values
        // stored by the first run must now be offered as those defaults.
        shown = console("db1\n\n\n\n\n", "");
        assertTrue(shown.contains("Host name (default is: srv1)"), shown);
        assertTrue(shown.contains("Port number (default is: 1920)"), shown);
    }

    @Test
    void anOptionalNumberWithoutDefaultCanBeLeftEmpty() throws Exception {
        // The descriptor copy is the same except that default="30" is removed, so TIMEOUT has no
        // default and may be left blank.
        desc = Files.createDirectories(home.resolve("desc")).toString();
        Files.copy(Path.of(DESC, "ab_dd.properties"), Path.of(desc, "ab_dd.properties"));
        Files.writeString(Path.of(desc, "ab_dd_060000000.xml"),
                Files.readString(Path.of(DESC, "ab_dd_060000000.xml")).replace(" default=\"30\"", ""));
        String shown = console(String.join("\n", "db1", "", "", "", "", "pw1", "pw1", "", "", "", "",
                "1", "src1", "http://a", "", "5", ""), "");
        assertFalse(shown.contains("Invalid number format"), shown);
        List<String> lines = cfgLines();
        // With TIMEOUT left empty no TIMEOUT line is written, so the file ends with the server's
        // URL line.
        assertEquals(List.of("[SERVERS:src1]", "URL=http://a"), lines.subList(lines.size() - 2, lines.size()));
    }

    @Test
    void responseFileWrittenByMinusWConfiguresSilently() throws Exception {
        Path rsp = home.resolve("ab.rsp");
        // -P names the product, -C the config folder, -D the descriptors, -I the instance and -W
        // the response file to write, which holds each property as a commented "; KEY=default"
        // line.
        KinCmdLineConfig.main(new String[] { "-Pab", "-C" + cfg, "-D" + DESC, "-Idb1", "-W" + rsp });
        String written = Files.readString(rsp);
        assertTrue(written.contains("; HOST=localhost"), written);
        assertTrue(written.contains("; MODE=SAFE"), written);
        // the user uncomments what to set; the written lines end in a blank
        String edited = written.replace("; HOST=localhost", "HOST=srv1").replace("; PASSWORD=", "PASSWORD=pw1")
                .replace("; USE_PROXY=NO", "USE_PROXY=YES").replace("; PROXY_HOST=", "PROXY_HOST=px")
                + "INSTANCE=db1\nURL.src1=http://a\n";
        Files.writeString(rsp, edited);
        // runSilent returns true here. PORT stays commented in the edited file, so it falls back
        // to its default 1918, and turning USE_PROXY on brings in the [PROXY] section with
        // PROXY_PORT at its default.
        assertTrue(KinCmdLineConfig.runSilent("060000000", "ab", cfg.toString(), DESC, rsp.toString(), "db1"));
        List<String> lines = cfgLines();
        assertEquals(List.of("INSTANCE=db1", "[MAIN]", "HOST=srv1", "PORT=1918"), lines.subList(0, 4));
        assertEquals(List.of("MODE=FAST", "USE_PROXY=YES", "[PROXY]", "PROXY_HOST=px", "PROXY_PORT=3128",
                "[SERVERS:src1]", "URL=http://a", "TIMEOUT=30"), lines.subList(5, 13));
        assertEquals("pw1", password(lines));
    }

    @Test
    void aPasswordThatCannotBeEncryptedIsNotStoredInPlainText() throws Exception {
        // the key file's folder cannot be made: a plain file holds its name
        Files.createFile(home.resolve("keyfiles"));
        // The response file holds only the instance and a password, so the password is the one
        // value that has to be encrypted.
        Path rsp = Files.writeString(home.resolve("ab.rsp"), "INSTANCE=db1\nPASSWORD=pw1\n");
        assertTrue(KinCmdLineConfig.runSilent("060000000", "ab", cfg.toString(), DESC, rsp.toString(), "db1"));
        // A bare "PASSWORD=" line shows that the value was dropped instead of being written as it
        // was typed.
        assertTrue(cfgLines().contains("PASSWORD="), cfgLines().toString());
    }

    @Test
    void missingProductCodeEndsWithExitCode2() throws Exception {
        // The child JVM gets the same class path and only -C. Its standard error is merged into
        // the stream read here, and reading all of it before waitFor keeps the child from blocking
        // on a full pipe.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), KinCmdLineConfig.class.getName(), "-C" + cfg)
                .redirectErrorStream(true).start();
        String shown = new String(p.getInputStream().readAllBytes());
        assertEquals(2, p.waitFor());
        assertTrue(shown.contains("missing command line argument: -P"), shown);
    }

    @Test
    void descriptorErrorsAreAllReported() {
        // Two bad properties are given: type "x" is not a number, and type "3" is a choice with no
        // values. Both must come back in one exception, in order, so parsing does not stop at the
        // first error.
        DeploymentDescriptorException e = assertThrows(DeploymentDescriptorException.class,
                () -> AgentFactory.getAgent(new StringReader("<agent><section name='S'>"
                        + "<property name='A' type='x'/><property name='B' type='3'/></section></agent>")));
        assertEquals(List.of("property A: type is not a number", "property B: a choice without values"),
                List.of(e.getErrors()).stream().collect(Collectors.toList()));
    }
}
