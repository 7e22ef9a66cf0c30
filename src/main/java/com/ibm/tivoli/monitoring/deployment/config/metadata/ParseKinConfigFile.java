package com.ibm.tivoli.monitoring.deployment.config.metadata;

import java.io.FileNotFoundException;
import java.io.FileReader;

/**
 * Reads which form of configuration dialog a descriptor asks for: a root element with
 * version="2" or later asks for the tree of sections with Back, Next and Home.
 */
public class ParseKinConfigFile {

    private boolean m_newVersion;

    public void parse(String descFile) throws FileNotFoundException, DeploymentDescriptorException {
        String version = AgentFactory.readRoot(new FileReader(descFile)).getAttribute("version");
        // A missing version means an older descriptor. Blanks around the number are allowed; a
        // non-numeric version throws NumberFormatException.
        m_newVersion = version.length() > 0 && Integer.parseInt(version.trim()) >= 2;
    }

    public boolean isNewVersion() {
        return m_newVersion;
    }
}
