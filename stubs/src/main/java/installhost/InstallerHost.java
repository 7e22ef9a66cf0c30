// Example playing the installer host's part for the agent configuration plug-in (KinPlugin).
package installhost;

import com.candle.kin.mcs.plugin.McsPlugin;
import com.ibm.tivoli.monitoring.install.KinPlugin;

import java.util.Properties;

/**
 * Runs the configuration plug-in as the installer would:
 * InstallerHost &lt;install dir&gt; &lt;component code, e.g. KAB&gt; &lt;vrml&gt; tty|gui|silent [&lt;response file&gt;] [-I&lt;instance&gt;].
 * The descriptor and the .cfg are in &lt;install dir&gt;/config.
 */
public class InstallerHost {

    public static void main(String[] args) throws Exception {
        Properties ini = new Properties();
        ini.setProperty("VRML", args[2]);
        String instance = args[args.length - 1].startsWith("-I") ? args[args.length - 1].substring(2) : null;
        String arch = System.getProperty("os.name").toLowerCase().startsWith("win") ? "winnt" : "unix";
        McsPlugin plugin = new KinPlugin();
        plugin.attach(args[0], args[1], arch, instance, ini);
        plugin.init();
        if (args[3].equals("gui")) {
            plugin.guiConfig(null);
        } else if (args[3].equals("silent")) {
            plugin.silentConfig(args[4]);
        } else {
            plugin.ttyConfig();
        }
        System.out.println("configured instance: " + plugin.getInstance());
        System.exit(0);
    }
}
