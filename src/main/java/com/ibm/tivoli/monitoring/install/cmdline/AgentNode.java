package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.tivoli.monitoring.deployment.config.AgentConfig;
import com.ibm.tivoli.monitoring.deployment.config.AgentConfigParserException;
import com.ibm.tivoli.monitoring.deployment.config.ConfigParser;
import com.ibm.tivoli.monitoring.deployment.config.ConfigWriter;
import com.ibm.tivoli.monitoring.deployment.config.InstanceConfig;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Agent;
import com.ibm.tivoli.monitoring.deployment.config.metadata.AgentFactory;
import com.ibm.tivoli.monitoring.deployment.config.metadata.DeploymentDescriptorException;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Section;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The agent model node
 */

public class AgentNode extends AbsNode {

    private Agent m_schema;
    private AgentConfig m_config;

    /** The agent editing is in create mode or edit mode */
    private boolean m_isCreated;

    /** The instance list */
    private ArrayList m_instList = new ArrayList();

    /* Stores the current product string being installed. */
    private String m_productArch;

    /** The deployment descriptor pathname */
    private String m_descFile;
    /** The configuration pathname */
    private String m_cfgFile;

    /**
     * Constructs the agent node
     * @param descFile The deployment descriptor pathname
     * @param cfgFile The configuration pathname
     * @exception DeploymentDescriptorException
     * @exception FileNotFoundException
     * @exception IOException
     */
    AgentNode(String descFile, String cfgFile) throws DeploymentDescriptorException, FileNotFoundException, IOException, AgentConfigParserException {
        // Leaves the product architecture null; use the three-argument form when callers need it.
        AgentNodeConstructor(descFile,cfgFile);
    }//end AgentNode()

    /**
     * Constructs the agent node
     * @param descFile The deployment descriptor pathname
     * @param cfgFile The configuration pathname
     * @exception DeploymentDescriptorException
     * @exception FileNotFoundException
     * @exception IOException
     */
    AgentNode(String descFile, String cfgFile,String productArch) throws DeploymentDescriptorException, FileNotFoundException, IOException, AgentConfigParserException {
        // Set before the shared constructor runs, so instance nodes created during parsing can
        // already see the architecture.
        setProductArch(productArch);
        AgentNodeConstructor(descFile,cfgFile);

    }//end AgentNode()

    /**
     * Constructs the agent node
     * @param descFile The deployment descriptor pathname
     * @param cfgFile The configuration pathname
     * @exception DeploymentDescriptorException
     * @exception FileNotFoundException
     * @exception IOException
     */
    private void AgentNodeConstructor(String descFile, String cfgFile) throws DeploymentDescriptorException, FileNotFoundException, IOException, AgentConfigParserException {
        RAS.entry(RASLevel.DEBUG_MID,descFile, cfgFile);

        m_descFile = descFile;
        m_cfgFile = cfgFile;
        // Opens a reader on the descriptor that is not closed here; a missing descriptor file
        // throws FileNotFoundException.
        m_schema = AgentFactory.getAgent(new FileReader(m_descFile));

        m_config = new AgentConfig();
        // An existing configuration file means edit mode: each parsed instance becomes one
        // InstanceNode, in file order.
        if (new File(m_cfgFile).exists()) {
            ConfigParser cfgParser = new ConfigParser();
            cfgParser.parseConfigFile(m_cfgFile, m_config);
            // Iterate over <Instance> elements
            ArrayList array = m_config.getInstances();
            for (int i=0; i<array.size(); i++) {
                m_instList.add(new InstanceNode(this, (InstanceConfig)array.get(i)));
            }
        } else {
            // create mode
            m_isCreated = true;
            // create a dummy instance node
            addInstance(null);
        }

        RAS.exit(RASLevel.DEBUG_MID);


    }//end AgentNode()


    /**
     * Adds a new instance node
     * @param instId The instance id
     */
    InstanceNode addInstance(String instId) {
        RAS.entry(RASLevel.DEBUG_MID,instId);
        InstanceNode node = new InstanceNode(this, instId);
        m_instList.add(node);
        RAS.exit(RASLevel.DEBUG_MID);
        return node;
    }//end addInstance()


    /**
     * Gets a section schema element by given name
     * @param id The section name
     * @return The section schema element
     */
    Section getSectionSchema(String id) {
        RAS.entry(RASLevel.DEBUG_MID,id);
        // Searches every section, unfiltered, and returns the first whose name matches exactly and
        // case-sensitively.
        Section[] sections = m_schema.getSectionsNoFilter();
        for (int i=0; i<sections.length; i++) {
            Section section = sections[i];
            // Match the section id
            if (section.getName().equals(id)) {
                RAS.exit(RASLevel.DEBUG_MID,section);
                return section;
            }
        }
        // Throws for an unknown name instead of returning null, so callers never need a null
        // check.
        IllegalArgumentException ae = new IllegalArgumentException("Unknown section name: "+id);
        RAS.exception(ae);
        throw ae;
    }//end getSectionSchema()


    /**
     * Invokes the driver on this agent
     * @param driver The driver
     * @exception CmdLineException
     *
     */
    void invokeDriver(AbsDriver driver) throws CmdLineException {
        driver.onAgent(this);
    }//end invokeDriver()


    /**
     * Gets the agent configuration element
     * @return The agent configuration element
     */
    AgentConfig getConfig() {
        return m_config;
    }

    /**
     * Gets the instance list
     * @return The instance list
     */
    ArrayList getInstList() {
        return m_instList;
    }

    /**
     * Gets the agent schema element
     * @return The agent schema element
     */
    Agent getSchema() {
        return m_schema;
    }

    /**
     * Runs the specified driver on this agent node
     * @param cmdLineDriver
     * @throws CmdLineException
     * @throws FileNotFoundException
     * @throws IOException
     *
     */
    void run(AbsDriver cmdLineDriver) throws CmdLineException, FileNotFoundException, IOException {
        // invoke console driver
        invokeDriver(cmdLineDriver);

        // write the configuration
        ConfigWriter writer = new ConfigWriter();
        // The driver runs first and the file is written afterwards, so all answers from the
        // session end up in one write to the configuration path.
        writer.writeStream(m_cfgFile, prepareForWrite());
    }//end run()

    /**
     * Prepares the configuration for write
     * @return The configuration of the agent node
     */
    private AgentConfig prepareForWrite() {
        // Rebuilds the instance list from the nodes, so deleted instances are dropped and the file
        // order follows m_instList.
        RAS.entry(RASLevel.DEBUG_MID);
        // Remove all instance configuration
        m_config.getInstances().clear();
        for (Iterator iter = m_instList.iterator(); iter.hasNext();) {
            InstanceNode node = (InstanceNode) iter.next();
            node.prepareForWrite();
            // Add the instance configuration
            m_config.getInstances().add(node.getConfig());
        }
        RAS.exit(RASLevel.DEBUG_MID);
        return m_config;
    }//end prepareForWrite()


    /**
     * @param productArch The product architecture
     */
    public void setProductArch(String productArch) {
        m_productArch = productArch;
    }


    /**
     * @return The product architecture
     */
    public String getProductArch() {
        return m_productArch;
    }

}//end AgentNode
