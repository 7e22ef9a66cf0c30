package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.icu.text.MessageFormat;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Property;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Value;
import com.ibm.tivoli.monitoring.deployment.config.ui.uiext.DataPool;
import com.ibm.tivoli.monitoring.install.nls.in.Messages;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The driver on the agent model node.
 */

public class ConsoleDriver extends AbsDriver {

    /**
     * When this method is invoked, each of the children's invokeDriver method is invoked,
     * i.e. for each subnode, InstanceNode's invokeDriver(this) is invoked so that
     * ConsoleDriver can call InstanceNode's onInstance() method.
     *
     * @param node: agent node
     */
    void onAgent(AgentNode node) throws CmdLineException {
        RAS.entry(RASLevel.DEBUG_MID);

        /**
         * Check if user really want to configure this agent.
         */
        boolean shouldEditAgent = ConsoleInput.promptYesNo(
                MessageFormat.format(Messages.getString("KCIIN2485I"),
	              new String[]{ Utils.getText(node.getSchema().getProductName()), ""}), true);

        // Declining skips every instance of this agent, but run() still writes the configuration
        // afterwards.
        if (shouldEditAgent == false) {
            RAS.exit(RASLevel.DEBUG_MID, "", "agent edit");
            return;
	    }

        Iterator iter = node.getInstList().iterator();
        while (iter.hasNext()) {
            ((InstanceNode) iter.next()).invokeDriver(this);
        }

        RAS.exit(RASLevel.DEBUG_MID);
    }


    /**
     * When this method is invoked, each instance node's invokeDriver method is invoked,
     * i.e. for each instance node, the section node's invokeDriver(this) method is
     * invoked so that ConsoleDriver's onSection() method is invoked.
     *
     * @param node: InstanceNode
     *
     */
    void onInstance(InstanceNode node) throws CmdLineException {
        RAS.entry(RASLevel.DEBUG_MID);
        Iterator i = node.getSectList().iterator();
        while (i.hasNext()) {
            ((AbsSectionNode)i.next()).invokeDriver(this);

        }
        // Check list for repeatable sections
        if (node.getRepList().size() >0 ){
            Iterator i2 = node.getRepList().iterator();
            while (i2.hasNext()) {
                ((RepSectionNode)i2.next()).invokeDriver(this);
            }
        }

        RAS.exit(RASLevel.DEBUG_MID);
    }


    /**
     * When this method is invoked, each section node's invokeDriver method is invoked,
     * i.e. for each section node, the 'PropertyNode' object's invokeDriver(this) method
     * is invoked so that ConsoleDriver's onProperty() method is invoked.
     *
     * @param node: SectionNode
     *
     */
    void onSection(SectionNode node) throws CmdLineException {
        RAS.entry(RASLevel.DEBUG_MID);
        String sectionID = "";
        // The id suffix appears only when the schema defines an id label, for example " Name=db1".
        if (node.getSchema().getIdLabel() != null)
            sectionID = " " + MessageFormat.format("{0}={1}"
                , new String[] {Utils.getText(node.getSchema().getIdLabel()),
                                node.getConfig().getId()});
        // Prompt the format message
        boolean yes = ConsoleInput.promptYesNo(MessageFormat.format(Messages.getString("KCIIN0264I"),
                  new String[] {Utils.getText(node.getSchema().getLabel()), sectionID}), true);
        RAS.logText("KCIRAS0384", new Object[] { Utils.getText(node.getSchema().getLabel()), sectionID, new Boolean(yes)});
        // Check the response
        if (!yes) {
            RAS.exit(RASLevel.DEBUG_MID, "", "section edit");
            return;
        }

        /*  Use the already selected instance as key value, otherwise prompt for it. */
        PropertyNode keyPropNode = node.getKeyPropNode();
        // When an instance has already been chosen it becomes the key value and the key prompt is
        // skipped; an empty string counts as not chosen.
        if (keyPropNode != null ){
            String keyValue = KinCmdLineConfig.getSelectedInstance();
            if( ( keyValue == null) || ( keyValue.length() <= 0 ) ){
                keyPropNode.invokeDriver(this);
            } else {
                // Put the key value of this section to data pool and to key property node
                keyPropNode.setValue(keyValue);
                DataPool.setValue(keyPropNode.getKey(), keyValue);
            }
        }

        // Go through the property nodes of the the section
        Iterator iProps = node.getPropList().iterator();
        PropertyNode propNode;
        while (iProps.hasNext()) {
             propNode = (PropertyNode) iProps.next();
             /*  Don't show UI-only properties */
             if( !propNode.getSchema().isUIOnly() ){
                 propNode.invokeDriver(this);
             }
        }

        RAS.exit(RASLevel.DEBUG_MID);
    }


    /**
     * Prompt the property value
     * @param node
     * @throws CmdLineException
     *
     */
    void onProperty(PropertyNode node) throws CmdLineException {
        RAS.entry(RASLevel.DEBUG_MID);
        Property property = node.getSchema();
        StringBuffer sb = new StringBuffer();
        String label = Utils.getText(property.getLabel());
        sb.append(label);
        String defvalue = node.getValue();
        // Append the property descriptor
        // If this element is an separator
        if (property.getType() == 10) {
            System.out.println("----------------------------------------");
            return;
        } else if (property.getType() == 12) {
            // If this element is a title
            System.out.println(label);
            return;
        } else if (property.getType() == 3
            || property.getType() == 7
            || property.getType() == 5
            || property.getType() == 8
            || property.getType() == 6) {
            // Selection types: list the choices as numbered entries
            sb.append(" [ ");
            // Append the list elements
            Value restrictedValues[] = property.getRestrictedValues();
            // Go through the restricted values.
            for (int i = 0; i < restrictedValues.length; i++) {
                Value value = restrictedValues[i];
                if (i!=0)
                    sb.append(", ");
                // Choices are numbered from 1, for example " [ 1=Yes, 2=No ]"; a default that
                // matches a value name, ignoring case, is shown as its number.
                sb.append(i + 1);
                sb.append("=" + Utils.getText(value.getLabel()));
                if (defvalue!=null) {
                    if (defvalue.equalsIgnoreCase(value.getName()))
                        defvalue = "" + (i + 1);
                }

            }
            sb.append(" ]");
        }
        /* For password prompt */
        if (property.getType() == 2) {
            String input = ConsoleInput.promptPassword(sb.toString(),
              defvalue, property.isRequired());
            System.out.println();
            node.setValue(input);
            RAS.exit(RASLevel.DEBUG_MID);
            return;
        }
        // Define a validator
        ConsoleInput.InputValidator validator = new ConsoleInput.InputValidator() {
            // Validate an input value
            public String validate(String in, boolean ignoreCase)
                throws ConsoleInput.InputFormatException {
                int sel = -1;
                // If this property is required
                if (property.isRequired() && in == null) {
                    RAS.traceText(RASLevel.DEBUG_MAX,"Value must be specfied for required property");
                    throw new ConsoleInput.InputFormatException("Value must be specfied for required property");
                }
                if (in == null) {
                    return in;
                }
                String text = in;
                // Verify the type of this input
                switch (property.getType()) {
                    // If this is a list
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        try {
                            // Convert this value into a number
                            sel = Integer.parseInt(text);
                            Value restrictedValues[] = property.getRestrictedValues();
                            // Checks only the upper bound; 0 or a negative number fails below
                            // through ArrayIndexOutOfBoundsException when sel-1 is used as the
                            // index.
                            if( ( sel > restrictedValues.length ) ){
                                RAS.traceText(RASLevel.LOG_ERR,"Selection number out of range: " +text);
                                throw new ConsoleInput.InputFormatException("Selection number out of range: " +text);
                            }
                            in = restrictedValues[sel -1].getName();
                        } catch (NumberFormatException e) {
                            RAS.traceText(RASLevel.LOG_ERR,"Invalid selection number format: " +text);
                            throw new ConsoleInput.InputFormatException("Invalid selection number format: " +text);
                        }catch (ArrayIndexOutOfBoundsException e){
                            RAS.traceText(RASLevel.LOG_ERR,"Invalid selection number range: " +text);
                            throw new ConsoleInput.InputFormatException("Invalid selection number range: " +text);
                        }
                        break;
                        // If this is a number
                    case 1:
                        try {
                            // Numbers are only checked for being parsable; the typed text is
                            // stored as it was entered.
                            Float.parseFloat(text);
                        } catch (NumberFormatException e) {
                            RAS.traceText(RASLevel.LOG_ERR,"Invalid number format: " +text);
                            throw new ConsoleInput.InputFormatException("Invalid number format: " +text);
                        }
                        break;
                }
                return in;
            }
        };
        // Prompt a string
        String input = ConsoleInput.promptString(sb.toString(), defvalue, validator);
        // Store the user input
        node.setValue(input);
        // Add the new property value to the data pool
        DataPool.setValue(node.getKey(), input);
        RAS.exit(RASLevel.DEBUG_MID);
    }

    /**
     * Repeatable section edit handler.  Display a pop-up menu to allow the
     * user to delete, add, or modify repeatable sections.
     *
     * @param node Repeatable section model node
     * @throws CmdLineException
     */
    void onRepSection(RepSectionNode node) throws CmdLineException {
        RAS.entry(RASLevel.DEBUG_MID);

        /**
         * Check if user really want to configure this section.
         */
        boolean shouldEditAgent = ConsoleInput.promptYesNo(
                MessageFormat.format(Messages.getString("KCIIN2570I")
                  , new String[] {Utils.getText(node.getSchema().getLabel())}
                  ), true
                );

        if (shouldEditAgent == false) {
            RAS.exit(RASLevel.DEBUG_MID, "", "section edit");
            return;
        }


        // Get the sections
        HashMap sectionMap = node.getClones();
        // The loop continues until the user chooses 5 (Done), either while browsing clones or when
        // the list is empty.
        int status=0;  // 1 when done

        while (status == 0){
            // Go through the section map
            Iterator iSection = sectionMap.values().iterator();
            SectionNode localClonedNode = null;

            while (iSection.hasNext()) {
                localClonedNode = (SectionNode)iSection.next();
                // View the repeat section
                onSectionRepView(localClonedNode);
                // Each clone is shown in turn and followed by the menu, so the menu choice applies
                // to the clone just shown.
                String retVal=getToolBar(node);
                // If the user choose "Done"
                if (retVal.equals("5") ){
                    status=1;
                    break;
                }
                // If "Edit" was selected
                if (retVal.equals("2") ){
                    // update the repeat section
                    onSection(localClonedNode);
                }
                // If "Delete" was selected
                if (retVal.equals("3") ){
                    // Confirm for deletion
                    Object[] sectionInfo = new Object[] {Utils.getText(node.getSchema().getLabel())
                        , ""};
                    if (localClonedNode.getSchema().getIdLabel() !=null )
                        sectionInfo[1] = MessageFormat.format("{0}={1}",
                                         new String[] {Utils.getText(localClonedNode.getSchema().getIdLabel()),
                                                       localClonedNode.getConfig().getId()});
                    // Format the confirm message
                    String toDisplay = MessageFormat.format(Messages.getString("KCIIN2571I")
                        , sectionInfo );
                    //Ask the question
                    boolean res=ConsoleInput.promptYesNo(toDisplay, false);
                    if (res) {
                        // Delete the repeatable section
                        iSection.remove();
                        System.out.println(MessageFormat.format(Messages.getString("KCIIN2572I")
                                                                , new String[]{sectionInfo[1].toString()}
                                                               )
                                          );
                    }
                }//end "Delete" process
                if (retVal.equals("1") ){
                    // Construct the new ID column
                    String newId= getId(node);
                    // create the new number
                    node.addClone(newId);
                    SectionNode nodeToEdit = (SectionNode)node.getClones().get(newId);
                    /*  Do "Add" action */
                    onSectionRepAdd(nodeToEdit);
                    // Adding a clone changes the map, so the iterator is created again and
                    // browsing restarts from the first clone.
                    iSection = sectionMap.values().iterator();
                    System.out.println("");
                }
            }//end while
            // If the section list is empty
            if (sectionMap.size() <1 ){
                // Format the message
                String toDisplay=MessageFormat.format(Messages.getString("KCIIN2573I")
                    , new Object[] {Utils.getText(node.getSchema().getLabel())});
                System.out.println(toDisplay);
                String retVal=getToolBar(node);
                // If the user choose "Done"
                if (retVal.equals("5") ){
                    status=1;
                    break;
                }
                // If "Add" was selected
                if (retVal.equals("1") ){
                    // Construct the new ID column
                    String newId= getId(node);
                    // create the new number
                    node.addClone(newId);
                    SectionNode nodeToEdit = (SectionNode)node.getClones().get(newId);
                    /*  Do "Add" action */
                    onSectionRepAdd(nodeToEdit);
                    System.out.println("");
                }
            }//end handling "Add" for empty clones
        }//end while
    }//end OnRepSection()

    /*
     * Get a unique id for a section.
     */
    private String getId(RepSectionNode node) throws CmdLineException {
        String newId = "";
        String toDisplay =  Utils.getText(node.getSchema().getIdLabel());
        newId = ConsoleInput.promptString(toDisplay, "",null);
        // Asks again until the id is non-blank and not already used by a clone, so ids stay unique
        // within the repeatable section.
        while ( newId.trim().equals("") || node.getClones().get(newId) != null ) {
            String[] temp = {Utils.getText(node.getSchema().getIdLabel())};
            String Msg = MessageFormat.format(Messages.getString("KCIIN2574W"), temp);
            System.out.println (Msg);
            newId = ConsoleInput.promptString(toDisplay, "",null);
        }
      return newId;
    }//end getId()

    /*
     * CmdLine Menu for Repeatable Agents
     */
    private String getToolBar(RepSectionNode node) throws CmdLineException {
        // Accepts only 1 to 5 and defaults to 4; 4 does nothing and simply moves on to the next
        // clone.
        String retVal=ConsoleInput.promptString(
                MessageFormat.format(Messages.getString("KCIIN2575I"),
                new String[]{Utils.getText(node.getSchema().getLabel())})
                , "4", new ConsoleInput.InputValidator() {
            public String validate(String in, boolean ignoreCase)
            throws ConsoleInput.InputFormatException {
                // If this is a number
                try {
                    int sel=0;
                    // Convert this value into a number
                    sel = Integer.parseInt(in);
                    if( ( sel > 5 ) || (sel < 1 ) ){
                        RAS.traceText(RASLevel.LOG_ERR,"Selection number out of range: " +in);
                        throw new ConsoleInput.InputFormatException("Selection number out of range: " +in);
                    }
                } catch (NumberFormatException e) {
                    RAS.traceText(RASLevel.LOG_ERR,"Invalid selection number format: " +in);
                    throw new ConsoleInput.InputFormatException("Invalid selection number format: " +in);
                }
                return in;
            }
        });
        return retVal;

    }//end getToolBar()

    /**
     * Display a section (each section represents one repeat element UI).
     * @param node SectionNode repeat section to display
     * @throws CmdLineException
     */
    private void onSectionRepView(SectionNode node) throws CmdLineException {
        RAS.entry(RASLevel.DEBUG_MID);

        String sectionID = "";
        if (node.getSchema().getIdLabel() != null)
            sectionID = " " + MessageFormat.format("{0}={1}"
                , new String[] {Utils.getText(node.getSchema().getIdLabel()),
                                node.getConfig().getId()});
        String toDisplay =  MessageFormat.format(Messages.getString("KCIIN2576I")
                            , new String[]{Utils.getText(node.getSchema().getLabel()), sectionID}
                            );
        System.out.println(toDisplay);
    }//end OnSectionRepView()

    /**
     * Add a repeteatble element through the UI CLI, calling onProperty.
     *
     * @param node SectionNode element to add
     * @throws CmdLineException
     */
    private void onSectionRepAdd(SectionNode node) throws CmdLineException {
        // Follows the same prompt order as onSection but without the confirmation question, since
        // the user has just chosen Add.
        RAS.entry(RASLevel.DEBUG_MID);

        /*  Use the already selected instance as key value, otherwise prompt for it. */
        PropertyNode keyPropNode = node.getKeyPropNode();
        if (keyPropNode != null ){
            String keyValue = KinCmdLineConfig.getSelectedInstance();
            if( ( keyValue == null) || ( keyValue.length() <= 0 ) ){
                keyPropNode.invokeDriver(this);
            } else {
                // Put the key value of this section to data pool and to key property node
                keyPropNode.setValue(keyValue);
                DataPool.setValue(keyPropNode.getKey(), keyValue);
            }
        }

        // Go through the property nodes of the the section
        Iterator iProps = node.getPropList().iterator();
        PropertyNode propNode;
        while (iProps.hasNext()) {
            propNode = (PropertyNode) iProps.next();
            // Don't show UI-only properties
            if( !propNode.getSchema().isUIOnly() ){
                propNode.invokeDriver(this);
            }
        }


        RAS.exit(RASLevel.DEBUG_MID);
    }//end onSectionRepAdd()
}
