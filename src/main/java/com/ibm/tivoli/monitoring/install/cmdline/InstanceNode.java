package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.tivoli.monitoring.deployment.config.ConfigSection;
import com.ibm.tivoli.monitoring.deployment.config.InstanceConfig;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Section;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds an instance node, including all necessary components (wrt Agent Schema)
 */
public class InstanceNode extends AbsNode
{

  /** the agent object which contains this instance */
  private AgentNode m_agent;

  /** related config object */
  private InstanceConfig m_config;

  /** list of non-repeatable sections */
  private ArrayList m_sectList = new ArrayList();

  /** key property (instance key) */
  private PropertyNode m_keyProperty;

  /** (cloned) repeatable sections */
   
  private HashMap m_repSecMap = new HashMap();

  /**
   * Constructor
   * 
   */
  InstanceNode(AgentNode agNode, InstanceConfig instCfg)
  {
    RAS.entry (RASLevel.DEBUG_MID, new Object[] { agNode, instCfg });
    m_agent = agNode;
    m_config = instCfg;

    /** identify all active sections */
    AbstractList secList = m_config.getSections();
     
    // Every schema section, filtered or not, gets a node: repeatable ones get an empty group keyed
    // by id label, and non-repeatable ones reuse the existing config section or get a fresh one.
    Section metaSections[] = m_agent.getSchema().getSectionsNoFilter();
    for (int i = 0; i < metaSections.length; i++)
    {
      // see if this is repeating one
      if (metaSections[i].getIdLabel() != null)
        addSection(metaSections[i]);
      // nop, then see that it's been enabled
      else
      {
        ConfigSection config = m_config.getSection(metaSections[i].getName()); 
        if (config != null)
          m_sectList.add(new SectionNode(this, config));
        // not configured yet, then add a new one
        else 
          addSection(metaSections[i]);
      }
    }

    // construct clone (repetitive) sections, group according to key
    Iterator it = secList.iterator();
    // This second pass relies on the first having registered a group for every repeatable label; a
    // configured section whose label has no group is an inconsistent schema and fails fast.
    while (it.hasNext ())
    {
      ConfigSection configSec = (ConfigSection) it.next ();

      SectionNode secO = new SectionNode(this, configSec);

      // see if this is repeating one
      Section secMeta = m_agent.getSectionSchema(configSec.getName());
      // Non-repeatable config sections are skipped here because the loop above already wrapped
      // them.
      if (secMeta.getIdLabel() != null)
      {
        RepSectionNode repSecN = (RepSectionNode) m_repSecMap
            .get(secMeta.getIdLabel());
        if (repSecN != null)
          repSecN.addClone(secO);
        else
          throw new IllegalStateException("Unknown repeatable section label: " + secMeta.getIdLabel());
      }
    }

    RAS.exit (RASLevel.DEBUG_MID);
  }

  /**
   * Constructor: create from bare scrap
   */
  InstanceNode(AgentNode agNode, String name)
  {
    RAS.entry (RASLevel.DEBUG_MID, new Object[] { agNode, name });
    m_agent = agNode;
    // create new config instance
    m_config = m_agent.getConfig().createInstance(name);
    // add sections
    Section secMeta[] = m_agent.getSchema().getSectionsNoFilter();
    for (int i = 0; i < secMeta.length; i++)
    {
      addSection(secMeta[i]);
    }
    RAS.exit (RASLevel.DEBUG_MID);
  }

  // implements AbsNode
  void invokeDriver(AbsDriver driver) throws CmdLineException
  {
    driver.onInstance(this);
  }

  /**
   * add (non-)repeatable section
   * 
   * @param metaSection
   */
  AbsSectionNode addSection(Section metaSection)
  {
    RAS.entry (RASLevel.DEBUG_MID);
    AbsSectionNode newSection = AbsSectionNode.createSectionNode(this,
        metaSection);
    // non-repeatable section - just add...
    if (metaSection.getIdLabel() == null)
      m_sectList.add(newSection);
    // repeatable section - register under its id label
    else
    {
      // One group per id label; a second section with the same label replaces the earlier group in
      // the map.
      m_repSecMap.put((metaSection.getIdLabel()), newSection); 
    }
    RAS.exit (RASLevel.DEBUG_MID);
    return newSection;
  }

  /**
   * @return the agent
   */
  AgentNode getAgent()
  {
    return m_agent;
  }

  /**
   * @return the config Instance (not sync!)
   */
  InstanceConfig getConfig()
  {
    return m_config;
  }

  ArrayList getSectList()
  {
    return m_sectList;
  }

  Collection getRepList()
  {
    return m_repSecMap.values();    
  }
    
  void prepareForWrite()
  {
    RAS.entry (RASLevel.DEBUG_MID);
    // clear the sections, they are rebuilt below
    AbstractList secList = m_config.getSections();
    // The config's section list is emptied before the nodes write back, so sections from the
    // previous state do not survive alongside the rebuilt ones.
    secList.clear();

    // instance name may be changed -> create new one
    if (m_keyProperty != null && !m_config.getName().equals(m_keyProperty.getValue()))
      m_config = new InstanceConfig(m_keyProperty.getValue());
    
    // write non-repeatable sections
    Iterator it = m_sectList.iterator();
    while (it.hasNext())
    {
      // Only non-repeatable sections can be skipped; repeatable groups are always written.
      SectionNode secO = (SectionNode) it.next();
      // build config doc only if sections/instances are not disabled!
      if (!secO.getSkippedSection())
        secO.prepareForWrite();
    }

    // write repeatable sections
    it = m_repSecMap.values().iterator();
    while (it.hasNext ())
    {
      RepSectionNode secRepO = (RepSectionNode) it.next ();
      secRepO.prepareForWrite();
    }        
    RAS.exit (RASLevel.DEBUG_MID);
  }
  /**
   * Sets the key property (instance name)
   * 
   * @param p
   */
  void setKeyProperty(PropertyNode p)
  {
    m_keyProperty = p;
  }

}
