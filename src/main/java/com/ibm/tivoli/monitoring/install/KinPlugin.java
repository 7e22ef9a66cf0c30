/*
 * Connects the plugin framework to the agent configuration runners. init must run first. It reads
 * the VRML setting, a two-character code from the component code, and (where the path separator is
 * ':') the config directory paths. The GUI, console and silent entry points pass these values, the
 * current instance and the product architecture to their runner. The GUI and console paths then
 * store the instance the user selected.
 */
package com.ibm.tivoli.monitoring.install;

import com.candle.kin.mcs.plugin.McsPlugin;
import com.candle.kin.mcs.plugin.McsPluginException;
import com.ibm.tivoli.monitoring.install.cmdline.KinCmdLineConfig;
import com.ibm.tivoli.monitoring.install.config.KinConfigDialog;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.awt.Frame;
import java.io.File;

public class KinPlugin extends McsPlugin {

    private String m_vrml;
    private String m_code;
    private String m_configPath;
    private String m_descPath;
    private boolean configCanceled = false;

    public void init() throws McsPluginException {
        RAS.entry(RASLevel.DEBUG_MID);
        m_vrml = getIniSetting("VRML", true);
        // Takes the characters at index 1 and 2, so the component code must be at least three
        // characters long or substring throws.
        m_code = getCompCode().substring(1, 3);
        // On non-Windows platforms the metadata and configuration live under <candle home>/config
        if (File.pathSeparatorChar==':'){
            File metadataDir = new File(getCandleHome(),"config");
            if(!metadataDir.exists()){
                RAS.exit(RASLevel.DEBUG_MID, "Exiting by throwing McsPluginException");
                throw new McsPluginException("metadata files directory does not exist: "+metadataDir.getAbsolutePath());
            }
            m_descPath=metadataDir.getAbsolutePath();
            // Descriptors and configuration share one directory; where the separator is not ':',
            // both paths stay null.
            m_configPath=m_descPath;
        }
        RAS.exit(RASLevel.DEBUG_MID);
    }

    public void guiConfig(Frame f) throws McsPluginException {
        RAS.entry(RASLevel.DEBUG_MID);
        KinConfigDialog.runGui(m_vrml, m_code, m_configPath, m_descPath, getInstance(),getProdArch());
        // Only this path updates the flag that isGuiConfigCanceled reports.
        configCanceled = KinConfigDialog.isConfigCanceled();
        setInstance(KinConfigDialog.getSelectedInstance());
        RAS.exit(RASLevel.DEBUG_MID);
    }
    public void ttyConfig() throws McsPluginException {
        RAS.entry(RASLevel.DEBUG_MID);
        KinCmdLineConfig.runConsole(m_vrml, m_code, m_configPath, m_descPath, getInstance(), getProdArch());
        setInstance(KinCmdLineConfig.getSelectedInstance());
        RAS.exit(RASLevel.DEBUG_MID);
    }
    public void silentConfig(String aFileName) throws McsPluginException {
        RAS.entry(RASLevel.DEBUG_MID);
        // Unlike the interactive modes, this leaves the current instance unchanged.
        KinCmdLineConfig.runSilent(m_vrml, m_code, m_configPath, m_descPath, aFileName,getInstance(),getProdArch());
        RAS.exit(RASLevel.DEBUG_MID);
    }

    /**
     * @return  Returns the configCanceled.
     */
    public boolean isGuiConfigCanceled() {
        return configCanceled;
    }

}
