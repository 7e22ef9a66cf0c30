package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.FW_Utility;
import candle.fw.model.Attribute;
import candle.fw.model.AttributeValidator;
import candle.fw.model.PBased;
import candle.fw.model.PBasedTable;
import candle.fw.model.PropertySet;
import candle.fw.model.SituationAttribute;
import candle.fw.model.SituationHelper;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditEvent;
import candle.fw.pres.ResString;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.resources.KfwBundle;
import candle.fw.util.AffinityHelper;
import candle.fw.util.FailedOperationException;
import candle.fw.util.NamedAttributeHelper;
import candle.kjr.help.HelpManager;
import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;
import candle.kjr.swing.WrappingTextArea;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Affinity;
import candle.kjr.util.Colors;
import candle.kjr.util.FixMessageFormat;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.OrderedSet;
import com.objectspace.jgl.Pair;
import com.objectspace.jgl.Sequence;
import com.objectspace.jgl.predicates.LessCollator;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel containing Groups and Selection panes
 * with OK, Cancel, Help buttons
 *
 * The "attribute group" term used inside this class
 * represents what KFWModel considers to be an "attribute".  It is
 * really a "table group".
 */
public class AttributeSelectionDialog extends DialogAdapter
    implements ActionListener, ListSelectionListener {

  public static final String IBMCopyright =
      FW_Globals.IBMCopyright;

  static Unit unit = new Unit
  ("AttributeSelectionDialog", "candle.fw.pres.dialogs", "1.52");

  public static final String INVALID_GROUP = "*BADGRP";
  public static final String INVALID_APP =
      "################################00000000000";

  /**
   * The system portion of the CMS affinity string, as long as Affinity.systemLength().
   */
  private static final String CMS_AFF_STR_SYSTEMS =
      AffinityHelper.getCMSAffinity().toString().substring(0,
      Affinity.systemLength());

  ////////////////////////////////////////////////////////////////////////////

   // GUI stuff

  JList attributeGroups;     // List of real group names
  JList attributeItems;      // List of real list names
  JLabel messageArea;        // status messages
  JButton selectAll;
  JButton deselectAll;

  JButton OKButton = null;

  DefaultListModel groups;   // what the list groups represents (group names)
  DefaultListModel items;    // what the list items represents (item names)
  DefaultListModel situations; // what the list situations represents (situation names)

  Vector selectedAttributes; // chosen attributes

  String selectedGroup;      // selected group
  String application;        // seed app for this invocation of the dialog
  PBasedTable tableRef;      // PBasedTable - Agent or CMS information
  boolean ignoreSelection;   // Flag to avoid processing selection if populating
  Component myComponent;     // initial focus component, used for busy feedback

  String groupConstraint;    // current selected group constraint (if any)
  String groupConstraintDisplay; // current selected group display constraint (if any)

  boolean invalidConstraint = false; // true if no usable group constraint is set
  boolean includeSingleRowGroups = true; // show single row attribute groups?
  boolean includeInformational = false; // show informational attributes?
  boolean selectAllInProgress = false;  // suppresses help text update while selecting all
  boolean multiRowAllowed = false;
  boolean singleGroupRestricted = false;
  String multiRowGroup ="";

  JTextArea attributeHelpText = null;

  String [] supportedTypes = null;
  AttributeValidator validator = null;

  Array itemList = null;            // List to add items to
  Array preselects = null;          // Pairs of preselected attributes
  int numItemsSelectable = -1;      // number of items selectable


    // GUI Components for embedded situation support

    /**
     * Flag to indicate if Embedded Situations are allowed or not for this object
     */
    private boolean embeddedSitsAllowed = false;
    /**
     * Situation name that is not to be shown in the lists of embedded situations
     * to choose from.
     */
    private String parentSituation = null;
    /**
     * This flag indicates if the Situation list has already been populated
     */
    private boolean isSituationsPopulated = false;

  /**
   * ResourceBundle to retrieve messages to display
   */
  private Bundle bundle = KfwBundle.getBundle();
  /**
   * ResourceBundle to retrieve messages to display
   */
  private ResourceBundle msgBundle = ResourceBundle.getBundle(
      "candle.fw.resources.KfwMessageBundle");
  /**
   * RadioButton for Type= Attribute
   */
  private JRadioButton btnTypeAttribute;
  /**
   * RadioButton for Type= Situations
   */
  private JRadioButton btnTypeSituation;
  /**
   * The viewport to switch between the attributes and situations list
   */
  private JPanel cardPanel;
  /**
   * The JList object to hold the situation names list
   */
  private JList listSituations;


  /**
   * Common view of both list element kinds, so OK, help text and the renderer can treat the
   * attribute and situation lists the same way.
   */
  private static interface AttributeListElement {
    Attribute getAttribute();
  }


    /**
     * This class implements AttributeListElement. It is used to create a list of
     * attributes.
     *
     */
    private class ItemListElement
         implements AttributeListElement {
         Attribute attr;

       /**
        *  Wraps the given attribute
        */
       ItemListElement (Attribute a) {
         super();
         attr = a;
       }

       public String toString () {
         // The "-16009" property is shown, with "-1022" as the fallback, and control characters
         // are stripped.
         String name = (String)attr.getProperty("-16009");
             if (name == null)
             name = (String)attr.getProperty("-1022","");
         return FW_Utility.removeControlCharacters(name);
       }

       /**
        * Get the attribute.
        */
       public Attribute getAttribute() {
        return attr;
       }

     }

    /**
     * This class implements AttributeListElement. It is used to create a list of situation names.
     *
     */
    private class SituationListElement implements AttributeListElement,BinaryPredicate
    {
        SituationAttribute attr;
        Collator collator = Collator.getInstance();

        public SituationListElement()
        {
            super();
            attr = null;
        }

        SituationListElement(SituationAttribute a)
        {
          super();
          attr = a;
        }
       /**
        * Get the attribute.
        */
        public Attribute getAttribute()
        {
            return attr;
        }
        public String toString ()
        {
            String name = (String)attr.getProperty("-16009");
            if (name == null)
                name = (String)attr.getProperty("-1022","");
            return FW_Utility.removeControlCharacters(name);
        }
        /**
         * Strict less-than on the collated display names, as OrderedSet expects. Two situations
         * with the same display name compare equal, so sortList keeps only one of them.
         */
        public boolean execute(Object o1, Object o2)
        {
            SituationListElement attr1 = (SituationListElement)o1;
            SituationListElement attr2 = (SituationListElement)o2;
            String dn1 = attr1.toString();
            String dn2 = attr2.toString();
            return (collator.compare(dn1,dn2) < 0);
        }
    }
    // end of inner class

    /**
     * This class implements the Pair to display the fields in the proper order in the table list
     */

    private class GroupListItem extends Pair
    {
        public GroupListItem ( String group, String table )
        {
            super (group,table);
            Unit.Unused unused = null;

            Function f = unit.entry(entryOf.Public,
                  "GroupListItem(String,String)");
              if (f.isTracing(classOf.Detail))
                f.print(group + ", " + table);
              f.exit();

        }

        /**
         * The one-argument form uses the name as both group and display value. This lets it match
         * list entries either by group or by an unchanged display name.
         */
        public GroupListItem ( String group )
        {
            super (group,group);
            Unit.Unused unused = null;

            Function f = unit.entry(entryOf.Public,
                  "GroupListItem(String)");
              if (f.isTracing(classOf.Detail))
                f.print(group);
              f.exit();
        }
        public String toString()
        {
            // Only the display value is shown, with underscores turned into spaces. For example,
            // "Disk_Usage" shows as "Disk Usage".
            return ((String)second).replace('_', ' ');
        }
        /**
         * This equality is not symmetric. A String is matched against the display value (second),
         * while another GroupListItem is matched on the group name (first).
         * DefaultListModel.contains and JList.setSelectedValue rely on these rules.
         */
        public boolean equals(Object cmpArg)
        {
            boolean rc = false;

            if ( null != cmpArg )
            {
                if ( cmpArg == this )
                    rc = true;
                else if ( cmpArg instanceof String )
                    rc = ((String)cmpArg).equals(second);
                else if ( cmpArg instanceof GroupListItem )
                    rc = ((GroupListItem)cmpArg).first.equals(first);
            }

            return rc;
        }

    }

  /////////////////////////////////////////////////////////////////////////////

  public static AttributeSelectionDialog make
      ( Container parent, String seedApplication, PBasedTable table,
        boolean includeInformational, boolean embeddedSitsAllowed,
        String parentSit)
  {
    Function f = unit.entry(entryOf.Public,
      "make(Container,String,PBasedTable,boolean,boolean,String)");
    AttributeSelectionDialog dlg = null;

    // A Dialog parent uses the Dialog constructor. Any other container uses the general one.
    if (parent instanceof Dialog)
        dlg = new AttributeSelectionDialog((Dialog)parent, seedApplication,
            table,includeInformational,embeddedSitsAllowed,parentSit);
    else
        dlg = new AttributeSelectionDialog(parent,
                seedApplication,table,includeInformational,
                embeddedSitsAllowed,parentSit);

    return (AttributeSelectionDialog)f.exitFunction(dlg);
  }

  /**
   * Constructs an attribute selection dialog.
   * Parent specified.
   * Excludes Informational Attributes
   */
  public AttributeSelectionDialog (Container parent,
                                   String seedApplication,PBasedTable table ) {

    this(parent,seedApplication,table,false);

  }

  /**
   * Constructs an attribute selection dialog.
   * Parent specified.
   * TRUE or FALSE Informational Attributes
   */
  public AttributeSelectionDialog (Container parent, String seedApplication,
                                   PBasedTable table,boolean includeInformational ) {
       this(parent,seedApplication,table,includeInformational,false,null);
  }



  /**
   * Constructs an attribute selection dialog.
   * Parent specified.
   * @param seedApplication the default application.
   * @param includeInformational TRUE or FALSE Informational Attributes
   * @param embeddedSitsAllowed is true if Embedded Situation are allowed.
   * @param parentSit is the parent situation is for Embedded Situation case.
   */

public AttributeSelectionDialog (Container parent, String seedApplication,
                                   PBasedTable table,boolean includeInformational,
                                   boolean embeddedSitsAllowed,String parentSit) {
    // create the client dialog
    super(parent,true,11,false);
    init(seedApplication,table,includeInformational,embeddedSitsAllowed,parentSit);
  }
    /**
     * Constructs an attribute selection dialog.
     * Parent specified.
     * @param dialog the containing dialog; used for modality control.
     * @param seedApplication the default application.
     * @param includeInformational TRUE or FALSE Informational Attributes
     * @param embeddedSitsAllowed is true if Embedded Situation are allowed.
     * @param parentSit is the parent situation is for Embedded Situation case.
     */

public AttributeSelectionDialog (Dialog dialog, String seedApplication,
                                   PBasedTable table,boolean includeInformational,
                                   boolean embeddedSitsAllowed,String parentSit) {
    // create the client dialog
        super(dialog,true,11,false);
    init(seedApplication,table,includeInformational,embeddedSitsAllowed,parentSit);
  }

  /**
   * Initialize the dialog.
   */
  private void init(String seedApplication,PBasedTable table,
                    boolean includeInformational, boolean embeddedSitsAllowed,
                    String parentSit)
  {
    Unit.Unused result = null;
    Function f = unit.entry(entryOf.Private,
      "init(String,PBasedTable,boolean,boolean,String)");

    // OK starts disabled and is enabled by the first list selection.
    OKButton = getButtonPanel().getButton(1);
    OKButton.setEnabled(false);

    groups = new DefaultListModel();
    items = new DefaultListModel();
    situations = new DefaultListModel();
    selectedAttributes = new Vector();
    ignoreSelection = false;

    groupConstraint = null;
    selectedGroup = null;

    this.setItemList(null);
    this.setIncludeInformational(includeInformational);

    //Embedded Situation Support
    this.embeddedSitsAllowed = embeddedSitsAllowed;
    this.parentSituation = parentSit;

        this.isSituationsPopulated = false;

    this.application = seedApplication;
    this.tableRef = table;

    try
    {

        if(embeddedSitsAllowed)
        {
            setTitle(ResString.getString("CONDSELECT"));
        }
        else
        {
            setTitle(ResString.getString("ATTRSELECT"));
        }
      setResizable(true);

      layoutClientPane();

      getWindow().pack();

      // Centres the window on screen. For example, a 1280 pixel wide screen and a 600 pixel wide
      // window give x = 340.
      Dimension screenSize = dialog.getToolkit().getScreenSize();
      dialog.setLocation(
        (screenSize.width - getWindow().getSize().width) / 2,
        (screenSize.height - getWindow().getSize().height) / 2);

    } catch (Exception e) {
      if (f.isTracing(classOf.Error)) {
        f.print("EXCEPTION: --> Error constructing AttributeSelectionDialog: " +
                 "e: " + e.toString());
      }
    }

    myComponent = getInitialFocusComponent();
    // Clears any busy state left on the focus component.
    UIFeedbackMgr.setForegroundBusy(myComponent, false, true, false);
    f.exit();
  }

/**
 * Sets the group restriction (kind of a filter) to allow the caller
 * to force the dialog to only use restricted groups.
 * @param singleGroupRestricted if true will only allow the currentGroup
 *   if the currentGroup is set.  This forces show to only show attributes
 *   from the current selected group.
 */

public void setSingleGroupRestricted(boolean singleGroupRestricted)
{
    this.singleGroupRestricted = singleGroupRestricted;
}

/**
 * Force the constraint of the number of selections allowed
 */
public void setNumberSelectable( int numSel )
{
    // The button and message are updated only once the layout exists. While a limit is in force,
    // select-all is disabled.
    numItemsSelectable = numSel;
    if ( selectAll != null )
    {
        selectAll.setEnabled(false);
        String ltdTxt = msgBundle.getString("ATTRIBUTE_LTD_TEXT");
        String [] objArray =
            { Integer.toString(numItemsSelectable)} ;

        messageArea.setText(FixMessageFormat.format(ltdTxt,
                            objArray));
    }
}

/**
 * Remove any limitations on the number of attributes selectable
 */
public void setAllSelectable()
{
    numItemsSelectable = -1;
    // A single space keeps the label at one line of height.
    messageArea.setText(" ");  // leave room for this
    if ( selectAll != null )
    {
        selectAll.setEnabled(true);
    }
}

/**
 * Allow the user of this class to do additional filtering
 * of items that show up in the list
 */
public void setAttributeValidator(AttributeValidator validator)
{
    this.validator = validator;
}
/**
 * Set to single selection mode; hides the select all and deselect all buttons
 */
public void setSingleSelectionMode()
{
    // Call this only after the layout has been built, since the lists and buttons are created
    // there.
    attributeItems.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    selectAll.setVisible(false);
    deselectAll.setVisible(false);
}
/**
 * Sets the group restriction (kind of a filter)
 * to show only shows the restricted group
 * and any single-row groups
 */
public void setGroupRestriction(String group)
{
    setGroupRestriction(group, true);
}

public void setGroupRestriction(String group, boolean showSingleRows)
{
    includeSingleRowGroups = showSingleRows;
    groupConstraint = group;
    groupConstraintDisplay = getDisplayName(group);

    // A null or empty group counts as no usable constraint.
    if ((groupConstraint == null) ||
        ((groupConstraint != null)&&(groupConstraint.length() == 0)))
    {
        invalidConstraint = true;
    }
    else
    {
        invalidConstraint = false;
    }
}

public void setGroups()
{
    setGroups(true);
}

public void setMultiRowAllowed( boolean allowed, String group )
{
    multiRowAllowed = allowed;
    // A multi-row group is recorded only when multi-row groups are not generally allowed. Allowing
    // them clears it.
    if ( !multiRowAllowed )
        multiRowGroup   = group;
    else
        multiRowGroup   = "";
}

/**
 * Populates the group list
 * @param showAll if true shows all groups, otherwise
 *   excludes the groups of the global affinity.
 */
public void setGroups(boolean showAll)
{
    Unit.Unused result = null;

    Function f = unit.entry(entryOf.Public,
                            "setGroups(boolean)");

    Array vnames = null, vtnames = null;
    String selectedName = null;

    // create filter to get all attribute groups
    PropertySet ps = new PropertySet();

    ps.putProperty("-1022", new Boolean(true));

    ps.putProperty("-16059", new Boolean(true));

    // clear group list here
    groups.removeAllElements();
    // foundObjects is rebuilt on every call. addToGroupList uses it to skip objects that this call
    // has already listed.
    foundObjects.clear();

    // The busy cursor is always cleared in the finally block, even when the server query fails.
    UIFeedbackMgr.setForegroundBusy(myComponent, true, true, false);

    try
    {
        // group and table names of the global affinity
        Array gnames = null;
        Array gtnames = null;
        if (showAll == false || invalidConstraint) {
            Array nsolve = Attribute.getAttributeGroupNamesWithConstraints(
                                      Affinity.globalAffinity().toString(),
                                      ps, includeInformational);
            if (nsolve != null) {
                gnames = new Array();
                gtnames = new Array();

                // the result holds pairs of group name and table name
                Enumeration enum_ = nsolve.elements();
                // The query result alternates group name, then table name, so each pass reads two
                // elements. "*" entries are skipped on their own, which means the two arrays can
                // end up with different lengths.
                while (enum_.hasMoreElements())
                {
                    String temp = (String)enum_.nextElement();
                    if (!temp.equals("*"))
                        gnames.add(temp);
                    temp = (String)enum_.nextElement();
                    if (!temp.equals("*"))
                        gtnames.add(temp);
                }
            }
        }

        if ((!multiRowAllowed) && (groupConstraint != null) &&
            ((groupConstraint == null) || (groupConstraint.length() != 0)))
        {
            vnames = new Array();
            vtnames = new Array();

            // This copy of the base filter also restricts the query to the constrained group.
            // Later the same copy is reused for the multi-row group.
            PropertySet tattr = new PropertySet(ps);
            tattr.putProperty("-16002", groupConstraint);

            boolean found = false;
            try {
                Array nsolve = Attribute.getAttributeGroupNamesWithConstraints(application,
                    ps,
                    includeInformational);
                if (nsolve != null) {
                    // In the result list, the table name is the element right after the matching
                    // group name.
                    int j = nsolve.indexOf(groupConstraint);
                    // A match at position 0 is not taken here. In that case the constraint is
                    // resolved again through the filtered query below.
                    if (j > 0) {
                        String actualTableName = (String)nsolve.at(j+1);
                        if (f.isTracing(classOf.Detail))
                        {
                            f.print("actualTableName = " + actualTableName);
                            f.print("groupConstraint = " + groupConstraint);
                        }
                        vtnames.add(actualTableName);
                        vnames.add(groupConstraint);
                        foundObjects.add(groupConstraint);
                        foundObjects.add(actualTableName);
                        selectedName = groupConstraint;
                        found = true;
                    }
                }
            } catch ( Exception xx ) { found = false;}

            // If the group could not be resolved to a table, the constraint itself is still listed
            // and used as its own table name.
            if (found == false)
            {
                vnames.add(groupConstraint);
                Array nsolve = Attribute.getAttributeGroupNamesWithConstraints(application,
                    tattr,
                    includeInformational);
                if (f.isTracing(classOf.Detail))
                {
                    f.print("application = " + application);
                    f.print("includeInformational = " + Boolean.toString(includeInformational));
                }
                if (nsolve != null)
                {
                    // Takes the element after the constraint group in the filtered result as its
                    // table name, and makes it the entry to preselect.
                    selectedName = (String)nsolve.at(nsolve.indexOf(groupConstraint) + 1);
                    vtnames.add(selectedName);
                    foundObjects.add(groupConstraint);
                    foundObjects.add(selectedName);
                }
                else
                {
                    vtnames.add(groupConstraint);
                    foundObjects.add(groupConstraint);
                }
            }

            // Let's now add any extra multi-row attribute group
            //  if there is one specified
            if((!groupConstraint.equals(multiRowGroup)) &&
               (multiRowGroup.length() > 0))
            {
                tattr.putProperty("-16002", multiRowGroup);
                Array nsolve = Attribute.getAttributeGroupNamesWithConstraints(application,
                    tattr,
                    includeInformational);
                if (nsolve != null)
                {
                    String multiRowTable = (String)nsolve.at(nsolve.indexOf(multiRowGroup) + 1);
                    vtnames.add(multiRowTable);
                    foundObjects.add(multiRowGroup);
                    foundObjects.add(multiRowTable);
                }
                vnames.add(multiRowGroup);
                foundObjects.add(multiRowGroup);
            }

            if (includeSingleRowGroups == true)
            {
                Array sinames  = null;
                Array sitnames = null;

                PropertySet sps = new PropertySet(ps);
                sps.putProperty("-16023", new Boolean(includeSingleRowGroups));

                Array attrs = Attribute.getAttributeGroupNamesWithConstraints(application,
                    sps,
                    includeInformational);

                if (attrs != null) {
                    sinames = new Array();
                    sitnames = new Array();

                    Enumeration aenum = attrs.elements();
                    while (aenum.hasMoreElements())
                    {
                        // append the group
                        String temp = (String)aenum.nextElement();
                        if (!temp.equals("*"))
                        {
                            sinames.add(temp);
                            foundObjects.add(temp);
                        }

                        // get the table data
                        String tname = (String)aenum.nextElement();
                        if (!tname.equals("*"))
                        {
                            sitnames.add(tname);
                            foundObjects.add(temp);
                        }
                    }
                }

                if (gnames == null) {
                    attrs = Attribute.getAttributeGroupNamesWithConstraints( Affinity.globalAffinity().toString(),
                        ps, includeInformational);
                    if (attrs != null) {
                        gnames = new Array();
                        gtnames = new Array();

                        Enumeration aenum = attrs.elements();
                        while (aenum.hasMoreElements())
                        {
                            // append the group
                            String temp = (String)aenum.nextElement();
                            if (!temp.equals("*"))
                            {
                                gnames.add(temp);
                            }

                            // get the table data
                            temp = (String)aenum.nextElement();
                            if (!temp.equals("*"))
                                gtnames.add(temp);
                        }
                    }
                }

                // add the global groups that are missing from the single-row list
                Enumeration aenum = gnames.elements();
                while (aenum.hasMoreElements())
                {
                    Object temp = aenum.nextElement();
                    // Global groups that the single-row query did not return are appended, each
                    // with the table found at the same index in the global arrays.
                    if (sinames.contains(temp) == false)
                    {
                        sitnames.add(gtnames.at(gnames.indexOf(temp)));
                        sinames.add(temp);
                    }
                }

                aenum = sinames.elements();
                while (aenum.hasMoreElements())
                {
                    String temp = (String)aenum.nextElement();
                    // The constraint group was already added above, so it is skipped here. When
                    // showAll is false, global-affinity groups are skipped as well.
                    if (temp.equals(groupConstraint) ||
                        (!showAll && gnames.contains(temp)))
                    {
                        continue;
                    }
                    vnames.add(temp);
                    vtnames.add(sitnames.at(sinames.indexOf(temp)));
                }
            }
        }
        else
        {
            // With no usable constraint and showAll set, the global-affinity lists are shown as
            // they are.
            if (invalidConstraint && showAll)
            {
                vnames = gnames;
                vtnames = gtnames;
            }
            else if (!invalidConstraint)
            {
                Array nsolve = null;
                Array list = Attribute.getAttributeGroupNamesWithConstraints(application,
                    ps,
                    includeInformational);
                if ((list != null)&&(nsolve != null))
                {
                    int idx = 0;

                    Array idxlist = new Array();
                    // remove duplicates.
                    for (idx = 0; idx < nsolve.size(); idx++)
                    {
                        if (list.indexOf(nsolve.at(idx)) > -1)
                        {
                            idxlist.add(new Integer(idx));
                        }
                    }
                    if (idxlist.size() > 0)
                    {
                        try
                        {
                            for (idx = 0; idx < idxlist.size(); idx++)
                            {
                                nsolve.put((Integer)idxlist.at(idx), null);
                            }
                        }
                        catch ( Exception xx )
                        {
                            if (f.isTracing(classOf.Error))
                            {
                                f.print("EXCEPTION: --> Error pruning "+
                                    "attribute group duplicates; "+
                                "continuing...");
                                f.print("EXCEPTION: "+xx.toString());
                            }
                        }
                        idxlist.clear();
                    }

                    for (idx = 0; idx < nsolve.size(); idx++)
                    {
                        Object copy = nsolve.at(idx);
                        if (copy != null)
                            list.add(copy);
                    }
                }

                if (list != null)
                {
                    vnames = new Array();
                    vtnames = new Array();
                    if (groupConstraint != null && !list.contains(groupConstraint))
                    {
                        vnames.add(groupConstraint);
                        vtnames.add(groupConstraint);
                    }

                    Enumeration enum_ = list.elements();
                    boolean found = false;
                    // With singleGroupRestricted and a constraint set, the loop stops once the
                    // constraint group is found. Without a constraint, it stops after the first
                    // group.
                    while ((found == false) && (enum_.hasMoreElements()))
                    {
                        String temp = (String)enum_.nextElement();
                        if (!temp.equals("*"))
                        {
                            if (singleGroupRestricted)
                            {
                                if (groupConstraint != null && groupConstraint.length() > 0)
                                {
                                    if (temp.equals(groupConstraint))
                                    {
                                        found = true;
                                        vnames.add(temp);
                                    }
                                }
                                else
                                {
                                    found = true;
                                    vnames.add(temp);
                                }
                            }
                            else
                                vnames.add(temp);
                        }

                        temp = (String)enum_.nextElement();
                        if (!temp.equals("*"))
                        {
                            if (singleGroupRestricted)
                            {
                                if (groupConstraint != null && groupConstraint.length() > 0)
                                {
                                    if (found)
                                        vtnames.add(temp);
                                    continue;
                                }
                                vtnames.add(temp);
                                continue;
                            }
                            vtnames.add(temp);
                        }
                    }
                }
            }
            else
            {
                vnames = new Array();
                vtnames = new Array();
            }

            // Global-affinity groups are removed from the shown lists when showAll is false, using
            // the positions they had in vnames.
            if (!showAll)
            {
                // remove the groups of the global affinity
                Enumeration enum_ = vnames.elements();
                Array idxlist = new Array();
                while (enum_.hasMoreElements())
                {
                    String temp = (String)enum_.nextElement();
                    if (gnames.contains(temp))
                        idxlist.add(new Integer(vnames.indexOf(temp)));
                }
                // Positions are removed from the highest down, so each remaining stored position
                // still points at the same element. For example, removing 1 then 3 in ascending
                // order would shift the second target to 2.
                for (int idx = idxlist.size() - 1; idx >= 0; idx--)
                {
                    int pos = (Integer)idxlist.at(idx);
                    vtnames.remove(pos);
                    vnames.remove(pos);
                }
            }
        }
    } catch (FailedOperationException fServerEx) {
    }
    finally
    {
      UIFeedbackMgr.setForegroundBusy(myComponent, false,
          true, false);
    }

    // An empty result shows an error box instead of the list, and nothing is selected.
    if ( vnames != null && vnames.size() > 0 )
    {
        // We have to present the human-oriented name of the
        // UI pair using the application, not the the table to
        // which the attribute belongs.  Here's where we
        // do this.
        Array unsortedVtnames = new Array(vtnames);
        sortList(vtnames,null);

        Enumeration temp2 = vtnames.elements();

        Affinity authAffinity = null;
        String applId = null;
        try{
            authAffinity = new Affinity(application);
        } catch ( Exception e ) { }
        if ( authAffinity != null )
            applId = authAffinity.getApplicationId();
        // An affinity that cannot be parsed, or an empty id, falls back to "kcj", and "O4SRV" is
        // looked up under "kib". This keeps the key prefix always non-empty.
        if ( applId == null || applId.trim().length() == 0 )
            applId = "kcj";
        else if ( applId.equals("O4SRV"))
            applId = "kib";

        while ( temp2.hasMoreElements() )
        {
            String temp1 = (String)temp2.nextElement();
            // Maps a sorted table name back to its group name through the unsorted copy. If the
            // same table name appears twice, both map to the first group.
            String temp = (String)vnames.at(unsortedVtnames.indexOf(temp1));
            if ( temp == null )
               temp = temp1;

            // The help bundle key is built from the application id and the group name. For
            // example, applId "kcj" and group "G1" give "dockcj:TABLE.G1.OBJECT".
            String keybuf = "doc"+applId.toLowerCase()+":TABLE."+temp+".OBJECT";
            String localizedVal = BundleManager.getString(keybuf);
            if ( f.isTracing(classOf.Detail) )
            {
                f.print("applId = " + applId);
                f.print("groupNameS = " + temp1);
                f.print("groupNameL = " + temp);
                f.print("keybuf = " + keybuf);
                f.print("localizedVal = " + localizedVal);
            }

            // The second lookup uses the fixed "dockib" prefix whatever the application is.
            if(( localizedVal == null ) || ( localizedVal.length() == 0 ))
            {
                // Not found using the ini file for the application
                keybuf = "dockib:TABLE."+temp+".OBJECT";
                String possibleVal = BundleManager.getString(keybuf);
                if ( f.isTracing(classOf.Detail) )
                {
                    f.print("keybuf = " + keybuf);
                    f.print("possibleVal = " + possibleVal);
                }
                if ( possibleVal != null && possibleVal.length() > 0 )
                    localizedVal = possibleVal;
            }

            // If neither group-name key resolves, the name is tried again using the table name
            // when it differs from the group name.
            if(( localizedVal == null ) || ( localizedVal.length() == 0 ))
            {
              // This may be a non-display table name
              // Try using the temp1 argument
              // temp1 = group name
              if (( temp1 != null ) && !temp1.equals(temp))
              {
                keybuf = "doc"+applId.toLowerCase()+":TABLE."+temp1+".OBJECT";
                localizedVal = BundleManager.getString(keybuf);
                if ( f.isTracing(classOf.Detail) )
                {
                    f.print("another keybuf = " + keybuf);
                    f.print("localizedVal = " + localizedVal);
                }
              }
              else
              {
                // temp and temp1 are the same so back off
                // and look up the name preceding it in the group list
                Array list = Attribute.getAttributeGroupNamesWithConstraints(application,
                    ps,
                    includeInformational);
                int potIndex = list.indexOf(temp1);
                // Only a positive index has a preceding element, so the match at position 0 gets
                // no further lookup.
                if ( potIndex > 0 )
                {
                    String tname = (String)list.at(potIndex-1);
                    keybuf = "doc"+applId.toLowerCase()+":TABLE."+tname+".OBJECT";
                    localizedVal = BundleManager.getString(keybuf);
                    if ( f.isTracing(classOf.Detail) )
                    {
                       f.print("yet another keybuf = " + keybuf);
                       f.print("localizedVal = " + localizedVal);
                    }
                    if(( localizedVal == null ) || ( localizedVal.length() == 0 ))
                    {
                      keybuf = "dockib:TABLE."+tname+".OBJECT";
                      localizedVal = BundleManager.getString(keybuf);
                      if ( f.isTracing(classOf.Detail) )
                      {
                        f.print("last keybuf = " + keybuf);
                        f.print("localizedVal = " + localizedVal);
                      }
                    }
                }
              }
            }

            // The first value is the group name, which is used for selection and equality. The
            // second is the text shown: the localized name if one was found, otherwise the table
            // name.
            GroupListItem gli = new GroupListItem(temp,
                (localizedVal != null && localizedVal.length() > 0) ? localizedVal : temp1);
            this.groups.addElement(gli);
        }

        // Set the index of the attributeGroup to be the passed in
        // group name if there is one and it is in the list.
        // Set the index to the first item if there is one.
        if (groupConstraint == null)
        {
            attributeGroups.setSelectedIndex(0);
        }
        else if (selectedName != null)
        {
            attributeGroups.setSelectedValue
            (new GroupListItem(selectedName),true);
        }
        else
        {
            attributeGroups.setSelectedValue
            (new GroupListItem(groupConstraint),true);
        }
        int selectedIndex = attributeGroups.getSelectedIndex();

        // If no entry matched, the first group in the original query order is selected, at its
        // position after sorting.
        if (selectedIndex < 0)
        {
            selectedIndex =
                vtnames.indexOf(unsortedVtnames.at(0));
            attributeGroups.setSelectedIndex(selectedIndex);
        }
        if (f.isTracing(classOf.Detail))
            f.print("selected index:  " + Integer.toString(selectedIndex));

        if ( selectedIndex >= 0 )
        {
            attributeGroups.ensureIndexIsVisible(selectedIndex);
        }
        else
        {
            if (f.isTracing(classOf.Detail))
                f.print("could not find selection");
        }
    }
    else
    {
         JOptionPane.showMessageDialog(getWindow(),
                msgBundle.getString("ATTRIBUTE_EMPTY_TEXT"),
                ResString.getString("ATTR_EMPTY_TTL"),
                JOptionPane.ERROR_MESSAGE);
    }

    f.exit();
  }

  /**
   * Group and table names recorded by the last setGroups call.
   */
  Array foundObjects = new Array();

    private void populateSituationList(String parentSituationName)
    {
        Unit.Unused result = null;

        Function f = unit.entry(entryOf.Public,"void populateSituationList()");

        situations.removeAllElements();
        Array situation_names = null, filter = new Array();
        filter.add("-1023");
        filter.add("-17029");

        UIFeedbackMgr.setForegroundBusy(myComponent, true, true, false);
        situation_names =
            SituationHelper.GetSituationNames( application , false, filter);

        Array situations_found=new Array();
        PBased attr = null;
        String rsit_nm = null,name = null,displayname = null;
        boolean ProprietarySituationFlag = false;
        // For applications that start with the CMS affinity's system prefix, proprietary
        // situations are also listed.
        boolean wideOpen = application.startsWith(CMS_AFF_STR_SYSTEMS);

        if ( situation_names != null && situation_names.size() > 0 )
        {
            Enumeration enum_ = situation_names.elements();
            while ( enum_.hasMoreElements() )
            {
                attr =  (PBased)enum_.nextElement();
                rsit_nm = (String)
                     attr.getProperty("-1020");

                name = (String)
                     attr.getProperty("-1022");

                displayname = (String)
                     attr.getProperty("-1023");

                ProprietarySituationFlag = ((Boolean)attr.getProperty(
                    "-17029", Boolean.FALSE)).booleanValue();
                // skip the parent itself, proprietary situations and
                // situations that would create a circular reference
                if (((parentSituationName != null) &&
                     (parentSituationName.equals(name) == true)) ||
                    ((ProprietarySituationFlag == true) &&
                     (wideOpen == false)) ||
                    (SituationHelper.IsSituationReferenceCircular(parentSituationName, rsit_nm, application))) {
                    continue;
                }
                // A new attribute is built for each entry. The display name is stored under
                // "-16016B", which processListSelection uses as fallback help text.
                SituationAttribute temp_attr = new SituationAttribute(
                                 rsit_nm,null);
                temp_attr.putProperty(
                    "-16016B",
                    displayname);

                situations_found.add(new SituationListElement(temp_attr));
            }

            // Sort the above vector so its element come over in order
            sortList(situations_found,new SituationListElement());

            enum_ = situations_found.elements();
            while ( enum_.hasMoreElements())
                situations.addElement(enum_.nextElement());
        }

        UIFeedbackMgr.setForegroundBusy(
            myComponent, false, true,false);

        // The situation cache is flushed once the list has been filled.
        SituationHelper.FlushSituationCache();

    f.exit();
    }



  /**
   * Give hint as to initial focus.
   */
  public Component getInitialFocusComponent() {
    attributeGroups.ensureIndexIsVisible(attributeGroups.getSelectedIndex());
    return super.getInitialFocusComponent();
  }

  /**
   * Populates the group list
   */
  public void setGroupList(Array groupList) {
     // Without translation, the array holds plain group names. With translation, it holds Pairs of
     // group name and display name.
     this.setGroupList(groupList,false);  //Default is to turn off attribute group translation
  }

  public void setGroupList(Array groupList,boolean attributeGroupTranslation) {
    Unit.Unused result = null;

    Function f = unit.entry(entryOf.Public,
      "setGroupList(Array)");

    if (groupList != null) {
      // clear group list
      groups.removeAllElements();
      this.sortList(groupList,null);
      Enumeration enum_ = groupList.elements();

      while ( enum_.hasMoreElements() )
      {
        if ( attributeGroupTranslation )
        {
            Pair groupPair = (Pair)enum_.nextElement();
            GroupListItem gli = new
                GroupListItem((String)groupPair.first,(String)groupPair.second);
            this.groups.addElement(gli);
        }
        else
        {
            String objectNamedTable = (String)enum_.nextElement();
            GroupListItem gli = new GroupListItem(objectNamedTable);
            this.groups.addElement(gli);
        }
      }

      // Set the index of the attributeGroup to be the passed in group name if there is one and it is in the list. Set the index
      // to the first item if there is one.
      if (groupConstraint == null) {
        attributeGroups.setSelectedIndex(0);
      }
      else {
        attributeGroups.setSelectedValue(new GroupListItem(groupConstraint),true);
      }
      // If the constraint is not in the list, the first entry is selected.
      if (attributeGroups.getSelectedIndex() < 0) {
        attributeGroups.setSelectedIndex(0);
      }
      attributeGroups.ensureIndexIsVisible(attributeGroups.getSelectedIndex());
    }

    f.exit();
  }

  public void setItemList(Array itemList) {
    Unit.Unused result = null;

    Function f = unit.entry(entryOf.Public,
      "setItemList(Array)");
    this.itemList = itemList;

    f.exit();
  }

  /**
   * Populates any additional objects to the group list
   * These objects could include Policies and Actions
   */
  public void addToGroupList(Array pbasedObjectUsages,String attrGroupName) {
    Unit.Unused result = null;

    Function f = unit.entry(entryOf.Public,
      "addToGroupList(Array)");

    if (pbasedObjectUsages != null) {

     Affinity authAffinity = null;
     String applId = null;

     try{
         authAffinity = new Affinity(application);
     } catch ( Exception e ) { authAffinity = null;}
     if ( authAffinity != null )
         applId = authAffinity.getApplicationId();
     if ( applId == null || applId.trim().length() == 0 )
         applId = "kcj";
     else if ( applId.equals("O4SRV"))
         applId = "kib";

     Enumeration enum_ = pbasedObjectUsages.elements();
     while (enum_.hasMoreElements())
     {
      Object egi = enum_.nextElement();
      String keybuf = "doc"+applId.toLowerCase()+":TABLE.";
      String temp2 = egi + ".OBJECT";
         keybuf = keybuf + temp2;
         String localizedVal = BundleManager.getString(keybuf);
         if ( localizedVal  != null && localizedVal.length() > 0 )
         {
            GroupListItem GLI = null;
            if (egi instanceof String)
            {
                GLI = new GroupListItem((String)egi,localizedVal);
            }
            else if (egi instanceof GroupListItem)
            {
                GLI = (GroupListItem)egi;
            }
            else
            {
                GLI = new GroupListItem(localizedVal);
            }

            // A String is matched against the display values in the list, while foundObjects is
            // checked against the raw object.
            if(!this.groups.contains(egi) )
                this.groups.addElement(GLI);
         }
         else
         {
             Object item;
             if (egi instanceof String)
                 item = new GroupListItem((String)egi);
             else
                 item = egi;
             // Unlocalized entries are added only when setGroups did not already list them.
             if (!foundObjects.contains(egi))
                 this.groups.addElement(item);
         }
    }
    // Put the group list in alphabetical order
    Array temp1 = new Array(groups.toArray());

    sortList(temp1,null);
    groups.removeAllElements();

    // Set the translated list back to the group list
    enum_ = temp1.elements();
    while ( enum_.hasMoreElements())
        this.groups.addElement(enum_.nextElement());

    // Set the index of the attributeGroup to be the passed in group name if there is one and it is in the list. Set the index
      // to the first item if there is one.
      if (groupConstraintDisplay == null) {
        attributeGroups.setSelectedIndex(0);
      }
      else {
         attributeGroups.setSelectedValue
         (new GroupListItem(groupConstraint,groupConstraintDisplay),true);
      }
      attributeGroups.ensureIndexIsVisible(attributeGroups.getSelectedIndex());
    }
    f.exit();
  }

  /**
   * Sets the list of supported type descriptors; this is used to filter the
   * list of items (attributes) based on the allowed type descriptors for the
   * context.
   */
  public final void setSupportedTypesList( String []newTypes){
    supportedTypes = newTypes;
  }

  public final void setIncludeInformational(boolean value){
    this.includeInformational = value;
  }

  /**
   * Set the preselects
   */
  public void setPreselects(Array chosen)
  {
    // Duplicate pairs are stored once. The renderer draws matching attributes in blue.
    if (preselects == null)
    {
        preselects = new Array();
    }
    else
    {
        preselects.clear();
    }

    if ( chosen != null && chosen.size() > 0)
    {
        Enumeration enum_ = chosen.elements();
        while ( enum_.hasMoreElements())
        {
            Pair temp = (Pair)enum_.nextElement();
            // No need to save preselects that are already in the list
            if ( !preselects.contains(temp))
                preselects.add(temp);
        }
    }

  }

  public String getDisplayName(String group)
  {
    Array groupsvector = null;
    String displayph02 = null;

    try
    {
        groupsvector = Attribute.getAttributesInGroup(application, group);
    }
    catch ( Exception e)
    {
        displayph02 = group;
    }

    // Returns the "-16000" property of the first attribute in the group, or the group name when
    // that property is missing or the lookup throws. It returns null when the lookup succeeds but
    // yields no attributes.
    if ( groupsvector != null && groupsvector.size() > 0)
    {
        Attribute attrib = (Attribute)groupsvector.front();
        displayph02 = (String)attrib.getProperty("-16000");

        if ( displayph02 == null )
            displayph02 = group;
    }

    return (displayph02);
  }

  ////////////////////////////////////////////////////////////////////////////

  /**
   * Service event generated by user.
   */
  public void actionPerformed (ActionEvent e) {

    Object o = e.getSource();
    JList curAttributeItems = attributeItems;
    /*
      If the situation list is in use, the selection buttons
      act on it instead of the attribute list.
    */
    if (this.btnTypeSituation != null && this.btnTypeSituation.isSelected())
        curAttributeItems = this.listSituations;
    // The select and deselect buttons act on whichever list is currently showing.
    int upperListLimit = curAttributeItems.getModel().getSize();

    if (o == selectAll) {
      // This flag keeps the help text from being rebuilt for every item during select-all.
      // processListSelection clears it.
      this.selectAllInProgress = true;
      // Select-all is capped by the selection limit. For example, 10 items with a limit of 3
      // selects indices 0 to 2.
      if ( numItemsSelectable > 0 && upperListLimit > numItemsSelectable )
        upperListLimit = numItemsSelectable;
      curAttributeItems.setSelectionInterval(0, upperListLimit - 1);
    }
    else if (o == deselectAll) {
      curAttributeItems.removeSelectionInterval(0, upperListLimit - 1);
    }
    else if (o == this.btnTypeAttribute)
    {
        CardLayout selectedCard = (CardLayout)this.cardPanel.getLayout();
        selectedCard.show(this.cardPanel, "CONDITION_ATTRIBUTE_COMPARISON" );
        processListSelection(this.attributeItems);
    }
    else if (o == this.btnTypeSituation)
    {
        // The situation list is loaded lazily on the first switch to that card. cleanup resets the
        // flag so the list is loaded again.
        if(false == this.isSituationsPopulated)
        {
            populateSituationList(this.parentSituation);
            this.isSituationsPopulated = true;
        }
        CardLayout selectedCard = (CardLayout)this.cardPanel.getLayout();
        selectedCard.show(this.cardPanel, "CONDITION_SITUATION_COMPARISON" );
        processListSelection(this.listSituations);
    }
  }

  /**
   * Defined to get events from list selections.
   */
  public void valueChanged (ListSelectionEvent e)
  {
      Object o = e.getSource();
      // Only list sources are handled. Other event sources are ignored.
      if(false == o instanceof javax.swing.JList)
      {
          return;
      }
      //sometimes the repaint don't happen, force it happen
    ((JComponent)o).paintImmediately(((JComponent)o).getVisibleRect());
    processListSelection((JList)o);
  }

  private void processListSelection(JList caller)
  {
      int li = caller.getSelectedIndex();

      // With nothing selected, the help text is cleared and the method returns before any other
      // step. The OK button keeps its previous state.
      if (li < 0)
      {
        this.attributeHelpText.setText(null);
        return;
      }

      this.OKButton.setEnabled((li >= 0 ));

      int[] sel = caller.getSelectedIndices();
      int numSel = sel.length;

      if (! selectAllInProgress)
      {
        ListModel curModel = caller.getModel();
        StringBuffer text = new StringBuffer();
        for (int si=0; si<sel.length; si++)
        {
            Attribute helpAttr = ((AttributeListElement)
                  curModel.getElementAt(sel[si])).getAttribute();

            String type = (String)helpAttr.getProperty("-1020");
            String temp = FW_Utility.removeControlCharacters((String)helpAttr.getProperty("-16009"));

            String htmlIndex = (String)helpAttr.getProperty("-16004");
            String hvalue = HelpManager.attributeHelpString(htmlIndex,type);
            // Help text falls back to the "-16016B" property, then to an empty string, so the
            // append below never adds null.
            if ((hvalue == null) || (hvalue != null && hvalue.length()==0))
            {
                hvalue = (String)helpAttr.getProperty("-16016B");
            }
        if ( hvalue == null || hvalue.length() == 0 )
        hvalue = "";

        text.append(temp).append("\n");

            text.append(NamedAttributeHelper.resolveText(hvalue)).append("\n\n");
        }

        this.attributeHelpText.setText(text.toString());
        this.attributeHelpText.setCaretPosition(0);
      }

      // bounded selection processing
      if (numItemsSelectable >= 0 && numSel > numItemsSelectable)
      {
        // try to remove most recent from list
        for (int si=numSel-1; si>numItemsSelectable-1; si--)
        {
            caller.removeSelectionInterval(sel[si], sel[si]);
        }
      }

      selectAllInProgress = false;
  }
  /**
   * OK completed.
   */
  public void editOK (EditEvent e) {
    Unit.Unused result = null;

    Function f = unit.entry(entryOf.Public,
      "editOK(EditEvent)");
    JList curAttributeItems = attributeItems;

    if (this.btnTypeSituation != null && this.btnTypeSituation.isSelected())
        curAttributeItems = this.listSituations;

    Object [] selected = curAttributeItems.getSelectedValues();

    int numSel = selected.length;

    // With no selection, OK does nothing and the dialog stays open.
    if (numSel > 0)
    {
        setVisible(false);

        // Chosen attributes are appended to the vector, so a repeated OK adds to the earlier
        // result.
        for (int si=0; si<numSel; si++)
            selectedAttributes.addElement(((AttributeListElement)selected[si]).getAttribute());

        end();
    }

    f.exit();

  }

  /**
   * Cancelled.
   */
  public void editCancel (EditEvent e) {
    Unit.Unused result = null;

    Function f = unit.entry(entryOf.Public,
      "editCancel(EditEvent)");

    // After cancel, getSelectedAttributes returns null rather than an empty vector. Callers use
    // this to tell cancel from OK.
    selectedAttributes = null;
    end();

    f.exit();
  }

  public void editHelp(EditEvent e) {
    Unit.Unused result = null;

    Function f = unit.entry(entryOf.Public,
      "editHelp(EditEvent)");

    if(this.embeddedSitsAllowed) {
     HelpManager.loadTopic("kfw.dialog.selectcondition",null);
    }
    else {
     HelpManager.loadTopic("kfw.dialog.selectattributes",null);
    }

    f.exit();
  }

  /**
   * Return selected attributes.
   */
  public final Vector getSelectedAttributes () {
    return selectedAttributes;
  }

  /**
   * Control file explicit removal of useless references
   */
  public void cleanup () {
    Unit.Unused result = null;

    Function f = unit.entry(entryOf.Public,
      "cleanup()");

        this.isSituationsPopulated = false;

    if( selectAll != null )
    {
      selectAll.removeActionListener(this);
      selectAll = null;
    }
    if( deselectAll != null )
    {
      deselectAll.removeActionListener(this);
      deselectAll = null;
    }

    if ( getComponent() != null )
    {
      setVisible(false);
      close();
      super.cleanup();
    }

    f.exit();
  }

  /////////////////////////////////////////////////////////////////////////////

  // final cleanup

  public void finalize () {
    selectedAttributes.removeAllElements();
    selectedAttributes = null;

    items.removeAllElements();
    groups.removeAllElements();
    situations.removeAllElements();
    if ( preselects != null )
    {
         preselects.clear();
         preselects = null;
    }

    parentSituation = null;
    this.listSituations = null;

    attributeGroups = null;
    attributeItems = null;
    situations = null;
    items = null;
    groups = null;
    myComponent = null;
    supportedTypes = null;
    validator = null;

    // finally, call upper level
    try {super.finalize();} catch (Throwable t) {}
  }

  /////////////////////////////////////////////////////////////////////////////
  // Internal private methods

  /**
   * Lay out the panel of the pane
   */
     private void layoutClientPane () {
          Unit.Unused result = null;

          Function f = unit.entry(entryOf.Private,
                  "layoutClientPane()");
          Font stdFont= new Font("Dialog",Font.PLAIN,12);
          Dimension myDimension = new Dimension (240, 202);
          JPanel navPanel = null;
          //Create the list of Condition Types
          if(embeddedSitsAllowed)
          {
             navPanel = new JPanel();
             navPanel.setLayout(new BoxLayout(navPanel, BoxLayout.PAGE_AXIS));
             navPanel.setBorder(BorderFactory.createTitledBorder(
                    BorderFactory.createEtchedBorder(),ResString.getString("CONDITION_TYPE"),
                    TitledBorder.LEFT, TitledBorder.DEFAULT_JUSTIFICATION,
                    stdFont,Colors.borderTextForeground()));

            this.btnTypeAttribute = new JRadioButton(ResString.getString("CONDITION_ATTRIBUTE_COMPARISON"));
            this.btnTypeAttribute.setName("CONDITION_ATTRIBUTE_COMPARISON");
            this.btnTypeAttribute.setSelected(true);
            this.btnTypeAttribute.setAlignmentX(Component.LEFT_ALIGNMENT);
            this.btnTypeAttribute.addActionListener(this);

            this.btnTypeSituation = new JRadioButton(ResString.getString("CONDITION_SITUATION_COMPARISON"));
            this.btnTypeSituation.setName("CONDITION_SITUATION_COMPARISON");
            this.btnTypeSituation.setSelected(false);
            this.btnTypeSituation.setAlignmentX(Component.LEFT_ALIGNMENT);
            this.btnTypeSituation.addActionListener(this);
            ButtonGroup solutionButtonGroup = new ButtonGroup();
            solutionButtonGroup.add(this.btnTypeAttribute);
            solutionButtonGroup.add(this.btnTypeSituation);

            //Add the components to the panel
            navPanel.add(this.btnTypeAttribute);
            navPanel.add(this.btnTypeSituation);
          }
          // first, build the group list panel

          JPanel groupPanel = new JPanel(new BorderLayout());

          // create etched border for panel with title
          groupPanel.setBorder
              (BorderFactory.createTitledBorder
               (BorderFactory.createEtchedBorder(),
               ResString.getString("ATTRGROUP"),TitledBorder.LEFT,
               TitledBorder.DEFAULT_JUSTIFICATION, stdFont,Colors.borderTextForeground()));

          // create JList component to be populated later --
          attributeGroups = new JList<GroupListItem>(this.groups);

          JScrollPane agsp = new JScrollPane(attributeGroups);
          agsp.setBorder(BorderFactory.createLoweredBevelBorder());
          agsp.setMinimumSize(myDimension);
          agsp.setPreferredSize(myDimension);

          // Add scrollpane to panel
          groupPanel.add(agsp, BorderLayout.CENTER);

          // set name for automation's sake
          attributeGroups.setName("ATTRGROUP");

          // set selection model for list to single selection
          attributeGroups.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

          attributeGroups.addListSelectionListener(
            new ListSelectionListener()
              {
                public void valueChanged(ListSelectionEvent lse)
                  {
                  Object o = lse.getSource();
                  // The item list is rebuilt only when the selection settles, not at each step of
                  // a drag.
                  if (!lse.getValueIsAdjusting())
                    {
                    //sometimes the repaint don't happen, force it happen
                    if (o instanceof JComponent)
                    {
                        ((JComponent)o).paintImmediately(((JComponent)o).getVisibleRect());
                    }

                    setupItemList();
                    }
                  }
              }
            );
          JPanel attribPanel = new JPanel(new BorderLayout());

          // create etched border for panel with title
          attribPanel.setBorder
              (BorderFactory.createTitledBorder
               (BorderFactory.createEtchedBorder(),
                    ResString.getString("ATTRITEM"), TitledBorder.LEFT,
                    TitledBorder.DEFAULT_JUSTIFICATION,
                    stdFont, Colors.borderTextForeground()));

          // create JList component to be populated later --
          this.attributeItems = new JList<ItemListElement>(this.items);

          this.attributeItems.setCellRenderer(new InUseAttributeRenderer());
          JScrollPane aisp = new JScrollPane(attributeItems);
          aisp.setBorder(BorderFactory.createLoweredBevelBorder());
          aisp.setMinimumSize(myDimension);
          aisp.setPreferredSize(myDimension);

          // Add scrollpane to panel
          attribPanel.add(aisp, BorderLayout.CENTER);

          // set name for automation's sake
          attributeItems.setName("ATTRITEM");

          // set selection model for list to multiple selection
          attributeItems.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

          // listen to list selections
          attributeItems.addListSelectionListener(this);

          // ========= Situation panel ===========================================

             JPanel situationsPanel = new JPanel(new BorderLayout());

             // create etched border for panel with title
             situationsPanel.setBorder(
                 BorderFactory.createTitledBorder(
                        BorderFactory.createEtchedBorder(),ResString.getString("SITUATION_NAME"),
                        TitledBorder.LEFT, TitledBorder.DEFAULT_JUSTIFICATION,
                        stdFont,Colors.borderTextForeground()));

              // create JList component to be populated later --
              this.listSituations = new JList<SituationListElement>(this.situations);
              this.listSituations.setCellRenderer(new InUseAttributeRenderer());

              JScrollPane aiSit = new JScrollPane(this.listSituations);
              aiSit.setBorder(BorderFactory.createLoweredBevelBorder());
              aiSit.setMinimumSize(myDimension);
              aiSit.setPreferredSize(myDimension);

              // Add scrollpane to panel
              situationsPanel.add(aiSit, BorderLayout.CENTER);

              situationsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

              // set name for automation's sake
              this.listSituations.setName("SITUATION_NAME");

              // set selection model for list to multiple selection
              this.listSituations.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

              // listen to list selections
              this.listSituations.addListSelectionListener(this);

          // ==========  /situation panel ===========================================

            JPanel buttonPanel = new JPanel ();
            messageArea = new JLabel("                                         ");
            messageArea.setAlignmentX(Component.LEFT_ALIGNMENT);
            buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));

            selectAll = new JButton(bundle.getString("KFW0052"));
            selectAll.setMinimumSize(selectAll.getPreferredSize());
            selectAll.setSize(selectAll.getPreferredSize());
            selectAll.addActionListener(this);

            deselectAll = new JButton(bundle.getString("KFW0053"));
            deselectAll.setMinimumSize(deselectAll.getPreferredSize());
            deselectAll.setSize(deselectAll.getPreferredSize());
            deselectAll.addActionListener(this);

            buttonPanel.add(Box.createHorizontalGlue());

            buttonPanel.add(selectAll);
            buttonPanel.add(Box.createHorizontalStrut(4));
            buttonPanel.add(deselectAll);

            attributeHelpText =
                new WrappingTextArea(6,0);

            attributeHelpText.setLineWrap(true);
            attributeHelpText.setWrapStyleWord(true);
            attributeHelpText.setBackground(
                    Colors.dialogBackground());
            attributeHelpText.setEditable(false);

            // Size attribute help text panel accordingly
            Dimension d = attributeHelpText.getPreferredScrollableViewportSize();
            attributeHelpText.setMinimumSize(d);
            attributeHelpText.setSize(d);

            JPanel helpTextPanel = new JPanel(new BorderLayout());

        // create etched border for panel with title
            helpTextPanel.setBorder(
                BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                 ResString.getString("DESCRIPTION"),
                 TitledBorder.LEFT, TitledBorder.DEFAULT_JUSTIFICATION,
                    stdFont,Colors.borderTextForeground()));

            JScrollPane d4ta = new JScrollPane(attributeHelpText);

            d4ta.setBorder(BorderFactory.createEmptyBorder());

            // Add textarea to scroll pane, and scroll pane to panel
            helpTextPanel.add(d4ta,BorderLayout.NORTH);
            // add information to client panel
            JPanel clientPane = getClientPane();
            clientPane.setLayout(new GridBagLayout());
            clientPane.setBorder(BorderFactory.createEmptyBorder());

            // Build the Attribute panel
            JPanel attributesPanel = new JPanel(new GridBagLayout());
            attributesPanel.add(groupPanel,
                                new GridBagConstraints
                                (0, 0, 1, 1, 1.0, 1.0,
                                 GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                 new Insets (0,0,0,0), 0,0));
            attributesPanel.add(attribPanel,
                                new GridBagConstraints
                                (1, 0, 1, 1, 1.0, 1.0,
                                 GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                 new Insets (0,0,0,0), 0,0));

            // Build the situations panel
            JPanel situationsView = new JPanel(new FlowLayout(FlowLayout.LEFT));
            situationsView.add(situationsPanel);


            // now finally add the two lists to the panel

            this.cardPanel = new JPanel(new CardLayout());

            // These card names must match the names passed to CardLayout.show in actionPerformed.
            this.cardPanel.add(attributesPanel, "CONDITION_ATTRIBUTE_COMPARISON");
            this.cardPanel.add(situationsView, "CONDITION_SITUATION_COMPARISON");

            int emc=0;

            GridBagConstraints c = new GridBagConstraints();
            c.anchor = GridBagConstraints.NORTH;
            c.fill = GridBagConstraints.BOTH;
            c.gridx = emc;
            c.gridy = 0;
            c.weightx = 1.0;
          // The condition-type radio panel exists only when embedded situations are allowed. The
          // rows after it shift down by one.
          if(navPanel != null )
          {
            c.insets = new Insets(0,4,4,4);
            clientPane.add(navPanel,c);
            c.gridy++;
          }

            // Add the cardPanel with the attribute and the situation panel
            c.insets = new Insets(0,4,0,4);
            // Only the card panel takes extra vertical space. The rows below it keep their natural
            // height.
            c.weighty = 1.0;
            clientPane.add(this.cardPanel,c);
            c.weighty = 0.0;
            c.gridy++;

            c.insets = new Insets(0,8,8,4);
            clientPane.add(messageArea,c);
            c.gridy++;

            c.insets = new Insets(0,4,4,4);
            clientPane.add(buttonPanel,c);
            c.gridy++;

            clientPane.add(helpTextPanel,c);
            f.exit();


  }

  /**
   * Displays a group of Attributes
   */
  private void setupItemList()
  {
    Unit.Unused result = null;

    Function f = unit.entry(entryOf.Private,
      "setupItemList()");

    // ignoreSelection makes exactly one selection change skip repopulation, then it turns itself
    // off.
    if ( !ignoreSelection ) {
      // clear out previous selection
      items.removeAllElements();
      int selectedIndex = attributeGroups.getSelectedIndex();

      // check for at least one selected index
        if (selectedIndex >= 0)
      {
        // get selected index and extract name of selected group
        GroupListItem gli =
            (GroupListItem)groups.getElementAt(selectedIndex);

            selectedGroup = (String)gli.first;

        // Get list of items in the selected group.

        String hvalue = null;
        // The server is queried only when no item list was supplied beforehand.
        if ( itemList == null )
        {
           UIFeedbackMgr.setForegroundBusy(myComponent, true, true, false);
           try
           {
              itemList =
                Attribute.getAttributesInGroup
                (application, selectedGroup, includeInformational);
           }
           catch (FailedOperationException fServerEx){}
           finally
           {
               UIFeedbackMgr.setForegroundBusy(myComponent, false,
                        true, false);
           }
        }

            if ( itemList != null) {

                // Sort the above vector so its element come over in order
                AttributeItemLessString aill =
                    new AttributeItemLessString();
                sortList(itemList,aill);

                Enumeration elements = itemList.elements();
          while (elements.hasMoreElements())
                {
              Attribute attributeI = (Attribute)elements.nextElement();
              // show the group help text from the first attribute that provides one
              if ( hvalue == null )
              {
                  String temp = (String)attributeI.getProperty("-1020");
                  String htmlIndex =
                          (String)attributeI.getProperty("-16004");

                  hvalue = HelpManager.groupHelpString(htmlIndex,temp);

                  if ((hvalue == null) || (hvalue != null && hvalue.length()==0))
                  {
                        hvalue = (String)attributeI.getProperty("-16016C");
                  }

                  this.attributeHelpText.setText(hvalue);
                  this.attributeHelpText.setCaretPosition(0);
              }


              if (attributeI.isVisible())
              {
                  // Add attributes to list box
                  boolean acceptable = true;
                  // The type filter applies only when a non-empty list of supported types was set.
                  // The validator is applied only to attributes that passed it.
                  if (supportedTypes != null &&
                          supportedTypes.length > 0)
                  {
                      acceptable =
                          attributeI.isSupportedType(supportedTypes);
                  }

                  // Apply additional validator if asked for by user
                  if ( acceptable && this.validator != null )
                  {
                      acceptable = this.validator.isValidAttribute(attributeI);
                  }

                  if ( acceptable )
                  {
                      items.addElement(new ItemListElement (attributeI));
                  }
              }
              // The list is re-enabled once any item is shown, because an earlier group may have
              // disabled it.
              if(this.items.getSize() > 0)
              {
                this.attributeItems.setEnabled(true);
              }
            }
          }
          else
          {
            // The placeholder is a plain String. The renderer and help code check for
            // AttributeListElement, and the list is disabled so the placeholder cannot be chosen.
            String value = this.msgBundle.getString("ATTRIBUTE_EMPTYITEM_TEXT");
            items.addElement(value);
            this.attributeItems.setEnabled(false);
          }
      }

      // The item list is used once. A list given through setItemList fills only the next group
      // selection, and later selections fetch the group's attributes again.
      if ( itemList != null )
      {
        itemList.clear();
        itemList = null;
      }
    }
    else
      ignoreSelection = false;
    f.exit();
  }

  /**
   * Sorts in place by copying into an OrderedSet and back. Elements the predicate treats as equal
   * are kept only once, so duplicate names drop out. For example, table names "B", "A", "B" come
   * back as "A", "B".
   */
  private void sortList(Sequence list,BinaryPredicate func) {
    Unit.Unused result = null;

    Function f = unit.entry(entryOf.Private,
      "sortList(Sequence,BinaryPredicate)");

        // Without a predicate, Strings are ordered by the default-locale Collator, so the order
        // follows the user's language rather than raw character codes.
        if (func == null)
      {
            Collator collator = Collator.getInstance();
            func = new LessCollator(collator);
        }

        OrderedSet set = new OrderedSet(func);

        Enumeration temps = list.elements();
        while (temps.hasMoreElements())
            set.add(temps.nextElement());

        // The caller's own Sequence is emptied and refilled, so anyone else holding this list sees
        // the sorted, de-duplicated contents.
        list.clear();

        temps = set.elements();
        while (temps.hasMoreElements())
            list.pushBack(temps.nextElement());

      f.exit();
    }

    class AttributeItemLessString implements BinaryPredicate
    {
        private Collator collator = Collator.getInstance();
        public boolean execute(Object arg1,Object arg2)
        {
            String dia = (String)
                ((Attribute)arg1).getProperty("-16009");
            if ( dia == null )
                dia = (String)
                    ((Attribute)arg1).getProperty("-1022");
            String dib = (String)((Attribute)arg2).getProperty("-16009");
         if ( dib == null )
                dib = (String)
                     ((Attribute)arg2).getProperty("-1022");

            // Display names fall back to the "-1022" property. Attributes whose names collate
            // equal are merged into one entry by sortList.
            return collator.compare(dia,dib) < 0;
        }
    }

    class InUseAttributeRenderer extends DefaultListCellRenderer
    {
        public Component getListCellRendererComponent(
            JList list,Object object,int index,boolean isSelected,
            boolean cellHasFocus)
        {
            Component temp = super.getListCellRendererComponent(list,object,index,isSelected,
                cellHasFocus);
            if ( temp instanceof JLabel && object instanceof AttributeListElement)
            {
                Attribute attrib =
                    ((AttributeListElement)object).getAttribute();

                String val = (String)attrib.getProperty("-16009");
                String key = (String)attrib.getProperty("-16000");

                // The lookup pair is built from "-16000" and "-16009", in that order, to match
                // entries in preselects.
                Pair pairAttrib = new Pair(key,val);

                if ( preselects != null && preselects.contains(pairAttrib))
                    ((JLabel)temp).setForeground(Color.blue);
                else
                    ((JLabel)temp).setForeground(Color.black);

                // Selection colours override the preselect colour.
                if ( isSelected )
                {
                    temp.setForeground(list.getSelectionForeground());
                    temp.setBackground(list.getSelectionBackground());
                }
            }

            return temp;
        }
    }

    /**
     * Setter method for embeddedSitsAllowed flag. This indicates whether any UI related
     * to Embedded Situations will be used or not.
     * @param val indicates whether Embedded Situations will be enabled or not.
     */
    public void setEmbeddedSitsAllowed(boolean val) {
      this.embeddedSitsAllowed = val;
    }
    /**
     * Getter method for embeddedSitsAllowed flag. This indicates whether any UI related
     * to Embedded Situations will be used or not.
     * @return boolean that indicates whether Embedded Situations will be enabled or not.
     */
    public boolean isEmbeddedSitsAllowed() {
        return (this.embeddedSitsAllowed);
    }

}
