/*
 * Creates a KinPlugin attached to a temporary home for "KAB" on "unix", with VRML 060000000 in its
 * ini properties. The configuration test copies two files from the working directory's config
 * folder into home/config, writes a response file, points user.dir at home/bin during init and
 * silentConfig, and then reads the generated cfg file for instance db5. The other test expects
 * init to throw McsPluginException when home has no config directory and the instance is null.
 */
package com.ibm.tivoli.monitoring.install;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.candle.kin.mcs.plugin.McsPluginException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The installer plug-in, run as the installer host does. */
class KinPluginTest {

    @TempDir
    Path home;

    private KinPlugin plugin(String instance) {
        Properties ini = new Properties();
        ini.setProperty("VRML", "060000000");
        KinPlugin plugin = new KinPlugin();
        plugin.attach(home.toString(), "KAB", "unix", instance, ini);
        return plugin;
    }

    @Test
    void silentConfigurationThroughThePlugin() throws Exception {
        Path config = Files.createDirectories(home.resolve("config"));
        for (String f : new String[] { "ab_dd_060000000.xml", "ab_dd.properties" }) {
            Files.copy(Paths.get("config", f), config.resolve(f));
        }
        Path rsp = Files.writeString(home.resolve("ab.rsp"), "INSTANCE=db5\nHOST=h5\nPASSWORD=pw5\n");
        String userDir = System.getProperty("user.dir");
        // user.dir is a JVM-wide property, so it is restored in finally to keep later tests
        // unaffected.
        System.setProperty("user.dir", Files.createDirectories(home.resolve("bin")).toString());
        try {
            KinPlugin plugin = plugin("db5");
            plugin.init();
            plugin.silentConfig(rsp.toString());
        } finally {
            System.setProperty("user.dir", userDir);
        }
        Path cfg = Files.list(config).filter(p -> p.toString().endsWith("_ab_db5.cfg")).findFirst().get();
        // The first four lines are checked. PORT=1918 does not appear in the response file, so it
        // comes from the plugin or from the copied config files.
        assertEquals(List.of("INSTANCE=db5", "[MAIN]", "HOST=h5", "PORT=1918"), Files.readAllLines(cfg).subList(0, 4));
    }

    @Test
    void initFailsWithoutTheConfigDirectory() {
        assertThrows(McsPluginException.class, () -> plugin(null).init());
    }
}
