// Stand-in for the installer host's plug-in base class (the installer is a host program not to be had):
// the host hands in the install settings with attach(), the plug-in reads them and is run by the host.
package com.candle.kin.mcs.plugin;

import java.awt.Frame;
import java.util.Properties;

/**
 * Base of an installer plug-in: the host attaches the install's settings, calls init(), then the
 * configuration the user picked (GUI, console or silent).
 */
public abstract class McsPlugin {

    private String m_candleHome;
    private String m_compCode;
    private String m_prodArch;
    private String m_instance;
    private Properties m_ini = new Properties();

    /** Called by the host before init(): install directory, component code (e.g. KAB), architecture, install settings. */
    public void attach(String candleHome, String compCode, String prodArch, String instance, Properties ini) {
        m_candleHome = candleHome;
        m_compCode = compCode;
        m_prodArch = prodArch;
        m_instance = instance;
        m_ini = ini;
    }

    public abstract void init() throws McsPluginException;

    public abstract void guiConfig(Frame f) throws McsPluginException;

    public abstract void ttyConfig() throws McsPluginException;

    public abstract void silentConfig(String aFileName) throws McsPluginException;

    protected String getIniSetting(String key, boolean required) throws McsPluginException {
        String value = m_ini.getProperty(key);
        if (value == null && required) {
            throw new McsPluginException("missing install setting: " + key);
        }
        return value;
    }

    protected String getCompCode() {
        return m_compCode;
    }

    protected String getCandleHome() {
        return m_candleHome;
    }

    protected String getProdArch() {
        return m_prodArch;
    }

    /** The instance being configured; the plug-in sets the one the user picked. */
    public String getInstance() {
        return m_instance;
    }

    protected void setInstance(String instance) {
        m_instance = instance;
    }
}
