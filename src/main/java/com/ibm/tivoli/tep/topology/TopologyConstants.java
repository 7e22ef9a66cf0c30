package com.ibm.tivoli.tep.topology;

import candle.fw.properties.FW_Properties;

public interface TopologyConstants extends FW_Properties
{
    public final static String NODE = "node";
    public final static String BUS = "BUS";
    public final static String LINK = "link";
    public final static String CONNECTION = "connection";
    
    public final static String RT_L_CONN = "kfw.TopoConnection";
    public final static String RT_L_LINK = "kfw.TopoLink";
    public final static String RT_B_BUS = "kfw.TopoBus";
    
    //
    // Constants and methods pertaining to auto layout.
    //
    
    /**
     * The default layout.
     */
     public static final int DEFAULT_CTM_LAYOUT = 1;
     
    /**
     * The default grid mode.
     */
     public static final long DEFAULT_CTM_GRID_MODE = 0;
     
    /**
     * The default maximum number of node count.
     */
     public static final int DEFAULT_CTM_GRID_MAX_NODES = 10;
     
    /**
     * The default tree mode.
     */
     public static final long DEFAULT_CTM_TREE_MODE = 3;
     
    /**
     * The default tree flow.
     */
     public static final long DEFAULT_CTM_TREE_FLOW = 4;
     
    /**
     * The default tree link style.
     */
     public static final long DEFAULT_CTM_TREE_LINK_STYLE = 1;
     
    /**
     * The default hierarchical flow.
     */
     public static final long DEFAULT_CTM_HIER_FLOW = 4;
     
    /**
     * The default hierarchical link style.
     */
     public static final long DEFAULT_CTM_HIER_LINK_STYLE = 1;
     
    /**
     * The default implied root status.
     */
     public static final boolean DEFAULT_CTM_IMPLIED_ROOT = false;
     
    /**
     * The default arrows status.
     */
     public static final boolean DEFAULT_CTM_SHOW_ARROWS = false;
     
     /**
      * The preconfigured automatic thresholds.
      */
     public static final java.lang.Integer AUTO_THRESHOLDS[] = {
     		 new Integer(20),  new Integer(40),  new Integer(60),  new Integer(80),  new Integer(100),
     		 new Integer(150), new Integer(200), new Integer(250), new Integer(300), new Integer(350), 
     		 new Integer(400), new Integer(450), new Integer(500), new Integer(600), new Integer(700), 
     		 new Integer(800), new Integer(900)};
}
