/*
 * Edits managed system lists in one PBasedTree. The tree holds a root, the application nodes under
 * it, each application's lists, and each list's members as child nodes. Choosing a list in the
 * ObjectGroupTreeAdapter fills the Assigned model from that list's children and the Available
 * model from ObjectGroupHelperForManagedSystem. The two move buttons update both the list models
 * and the tree, and add the list to changed. editOK builds and validates a member set for each
 * changed list. It sends updates only after every changed list has passed, so a single failure
 * stops all writes and keeps the dialog open.
 */
package candle.fw.pres.dialogs;

import candle.fw.model.ModelEvent;
import candle.fw.model.ModelSelectListener;
import candle.fw.model.ObjectGroup;
import candle.fw.model.ObjectGroupHelperForManagedSystem;
import candle.fw.model.PBased;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedPanelDataPool;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertySet;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditEvent;
import candle.fw.pres.ResString;
import candle.fw.pres.Workspace;
import candle.fw.pres.adapters.ObjectGroupTreeAdapter;
import candle.fw.pres.adapters.ObjectGroupTreeAdapterRenderer;
import candle.fw.resources.KfwImageBundle;
import candle.fw.util.AffinityHelper;
import candle.kjr.swing.OrderedModel;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.OrderedSet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * The object group editor (action MSL_EDITOR) for managed system lists: the tree of the lists by
 * application, each list with its managed systems, and for the list chosen its members (Assigned)
 * and the managed systems of its application that it lacks (Available). Systems move between the
 * two; OK writes the lists changed. A right click on a node of the tree offers its object actions.
 */
public class ObjectGroupDialog extends DialogAdapter
{
    /** The key of the dialog in its tree's action context. */
    public static final String OBJECT_GROUP_DIALOG = "OBJECT_GROUP_DIALOG";

    /**
     * Both the navigator's display and the record of membership: a system is a member of a list
     * exactly when it is a child node of that list.
     */
    private final PBasedTree groups = new PBasedTree();
    private final ObjectGroupTreeAdapter navigator;
    /**
     * Assigned and Available show only the list currently chosen; select() empties and refills
     * both on every tree selection.
     */
    private final OrderedModel assigned = new OrderedModel();
    private final OrderedModel available = new OrderedModel();
    private final JList assignedList = list( assigned, "LIST_ASSIGNED" );
    private final JList availableList = list( available, "LIST_AVAILABLE" );
    /**
     * The lists moved since the dialog opened, each held once, in order of first change; editOK
     * validates and writes only these.
     */
    private final List changed = new ArrayList();
    /**
     * Set to null when the chosen node is not a list (root, application or system); while it is
     * null, the move buttons do nothing.
     */
    private ObjectGroup selected = null;

    public ObjectGroupDialog( Container parent )
    {
        super( parent, false, 3, false );
        setTitle( ResString.getString( "OBJECT_GROUP_TITLE" ) );
        AffinityHelper.getInstalledApplicationMap();
        PBasedModel root = new PBasedModel( "MANAGED_SYSTEM", "OBJECT_GROUP_TYPE", ResString.getString( "OBJECT_GROUP_ROOT" ) );
        // The root's shown name is taken from its own "-1022" property.
        root.putProperty( "DISPLAY_NAME", root.getProperty( "-1022" ) );
        root.putProperty( "-3000", "MANAGED_SYSTEM" );
        groups.addNode( root );
        // Adds the application nodes under the root; the loop below then fills each application
        // with its lists.
        ObjectGroupHelperForManagedSystem.addObjectGroupsForType( null, null, null, groups, root );
        for ( Object app : groups.getChildNodes( root ) )
        {
            // Each application's "-1032" value is passed as the affinity, which selects the lists
            // that belong to it.
            ObjectGroupHelperForManagedSystem.addObjectGroupsForAffinity( null, (String) ((PBased) app).getProperty( "-1032" ), null, groups, (PBasedModel) app );
            ((PBasedModel) app).putProperty( "-1048", Integer.valueOf( groups.childNodeCount( app ) ) );
            for ( Object group : groups.getChildNodes( app ) )
                readMembers( (ObjectGroup) group );
        }

        navigator = new ObjectGroupTreeAdapter( new ObjectGroupTreeAdapterRenderer( KfwImageBundle.getBundle() ), this );
        navigator.setModel( groups );
        // Only a selection matters: it swaps the member lists shown, and opening a node does
        // nothing.
        navigator.addModelSelectListener( new ModelSelectListener()
        {
            public void modelSelected( ModelEvent event )
            {
                select( event.getModel() );
            }

            public void modelOpened( ModelEvent event )
            {
            }
        } );
        JPanel left = new JPanel( new BorderLayout() );
        left.add( (JToolBar) navigator.buildToolBar().getComponent(), BorderLayout.NORTH );
        JScrollPane tree = new JScrollPane( (Component) navigator.getComponent() );
        tree.setPreferredSize( new Dimension( 260, 360 ) );
        left.add( tree, BorderLayout.CENTER );

        JPanel buttons = new JPanel();
        buttons.setLayout( new BoxLayout( buttons, BoxLayout.Y_AXIS ) );
        buttons.add( Box.createVerticalGlue() );
        // Assign moves systems from Available to Assigned, and Unassign moves them back. The
        // button handler compares the target with assigned to decide whether to add a tree edge or
        // remove a node.
        buttons.add( button( "OG_ASSIGN", "BUTTON_ASSIGN", availableList, available, assigned ) );
        buttons.add( Box.createVerticalStrut( 8 ) );
        buttons.add( button( "OG_UNASSIGN", "BUTTON_UNASSIGN", assignedList, assigned, available ) );
        buttons.add( Box.createVerticalGlue() );
        JPanel members = new JPanel( new BorderLayout( 4, 4 ) );
        members.add( scroll( assignedList, "OBJECT_GROUP_ASSIGNED" ), BorderLayout.WEST );
        members.add( buttons, BorderLayout.CENTER );
        members.add( scroll( availableList, "OBJECT_GROUP_AVAILABLE" ), BorderLayout.EAST );

        JPanel body = new JPanel( new BorderLayout( 8, 8 ) );
        body.setBorder( BorderFactory.createEmptyBorder( 6, 6, 6, 6 ) );
        body.add( left, BorderLayout.WEST );
        body.add( members, BorderLayout.CENTER );
        getClientPane().add( body, BorderLayout.CENTER );
        // Expands the application nodes so that their lists are visible when the dialog opens.
        navigator.expandObjects( new Array( groups.getChildNodes( root ).toArray() ) );
        // The dialog is packed only after the tree and both lists have their preferred sizes set.
        dialog.pack();
    }

    /** The workspace the editor was opened from; its tree's object actions act in it. */
    public void setWorkspace( Workspace workspace )
    {
        super.setWorkspace( workspace );
        navigator.setWorkspace( workspace );
    }

    /**
     * Each list shows the "DISPLAY_NAME" of its entries, so every element put into the models must
     * be a PBased; any other value fails the cast in the renderer.
     */
    private static JList list( OrderedModel model, String name )
    {
        JList list = new JList( model );
        list.setName( name );
        list.setCellRenderer( new DefaultListCellRenderer()
        {
            public Component getListCellRendererComponent( JList l, Object value, int index, boolean selected, boolean focus )
            {
                return super.getListCellRendererComponent( l, ((PBased) value).getProperty( "DISPLAY_NAME" ), index, selected, focus );
            }
        } );
        return list;
    }

    private static JComponent scroll( JList list, String titleKey )
    {
        JScrollPane pane = new JScrollPane( list );
        pane.setBorder( BorderFactory.createTitledBorder( ResString.getString( titleKey ) ) );
        pane.setPreferredSize( new Dimension( 170, 360 ) );
        return pane;
    }

    /** A button that moves the systems chosen in from (of model source) to target, as members of the list chosen. */
    private JButton button( String textKey, String name, final JList from, final OrderedModel source, final OrderedModel target )
    {
        JButton button = new JButton( ResString.getString( textKey ) );
        button.setName( name );
        button.setAlignmentX( 0.5f );
        button.addActionListener( e -> {
            // With no list chosen there is nowhere to add members or remove them from, so the
            // click is ignored.
            if ( selected == null )
                return;
            for ( Object system : from.getSelectedValuesList() )
            {
                source.remove( system );
                target.add( system );
                // An assigned system gets the same "-1020" name and "-1021" type that readMembers
                // gives stored members, because editOK reads only "-1020" from the tree children.
                // An unassigned system's node is removed from the tree entirely.
                if ( target == assigned )
                {
                    ((PBasedModel) system).putProperty( "-1020", ((PBasedModel) system).getId() );
                    ((PBasedModel) system).putProperty( "-1021", "MANAGED_SYSTEM" );
                    groups.addEdge( selected, system, null );
                }
                else
                    groups.removeNode( system );
            }
            // Recounts the list's members after the move: for example, 3 members with 2 assigned
            // gives 5.
            selected.putProperty( "-1048", Integer.valueOf( groups.childNodeCount( selected ) ) );
            if ( !changed.contains( selected ) )
                changed.add( selected );
            // selected is a field that select() rewrites, so the list is held in a local for the
            // steps below.
            ObjectGroup group = selected;
            // Rebuilding the component from the model would collapse the tree, so the expanded
            // nodes are saved first and restored afterwards. The list is then expanded to show its
            // new members, and selected again.
            Array expanded = navigator.getExpandedObjects();
            navigator.updateComponentFromModel();
            navigator.expandObjects( expanded );
            navigator.expandObject( group );
            navigator.selectObject( group, true, false );
        } );
        return button;
    }

    /** Puts the members of the list under its node, as managed systems. */
    private void readMembers( ObjectGroup group )
    {
        // A list that cannot be read, or that has no "MEMBERS", gets no children and a count of 0.
        ObjectGroup read = ObjectGroupHelperForManagedSystem.getObjectGroup( group, Boolean.TRUE );
        Array members = read == null ? new Array() : (Array) read.getProperty( "MEMBERS" );
        for ( Enumeration e = members == null ? null : members.elements(); e != null && e.hasMoreElements(); )
        {
            String name = (String) ((PBased) e.nextElement()).getProperty( "-1020" );
            PBasedModel system = new PBasedModel( name, "MANAGED_SYSTEM" );
            system.putProperty( "-1020", name );
            system.putProperty( "-1021", "MANAGED_SYSTEM" );
            system.putProperty( "DISPLAY_NAME", name );
            groups.addEdge( group, system, null );
        }
        group.putProperty( "-1048", Integer.valueOf( groups.childNodeCount( group ) ) );
    }

    /** Shows the members of the list chosen and the systems it may take. */
    private void select( Object node )
    {
        // Empties each model by removing its first element until its size is 0.
        while ( assigned.getSize() > 0 )
            assigned.remove( assigned.getElementAt( 0 ) );
        while ( available.getSize() > 0 )
            available.remove( available.getElementAt( 0 ) );
        selected = node instanceof ObjectGroup ? (ObjectGroup) node : null;
        if ( selected == null )
            return;
        // The tree's children are the only source of the members shown, so moves not yet written
        // still appear.
        for ( Object system : groups.getChildNodes( selected ) )
            assigned.add( system );
        // The list's "-1032" affinity limits the available systems to its application; the
        // assigned model is passed alongside.
        ObjectGroupHelperForManagedSystem.addObjectsForType( assigned, (String) selected.getProperty( "-1032" ), null, null, available, null );
    }

    /** Writes the lists changed, each of which must keep a member, and ends the dialog. */
    public void editOK( EditEvent e )
    {
        // The first pass builds and validates the members of every changed list, each member a
        // PropertySet that holds only its "-1020" name.
        for ( Object g : changed )
        {
            ObjectGroup group = (ObjectGroup) g;
            OrderedSet members = new OrderedSet();
            for ( Object system : groups.getChildNodes( group ) )
            {
                PropertySet member = new PropertySet();
                member.putProperty( "-1020", ((PBased) system).getProperty( "-1020" ) );
                members.add( member );
            }
            PBasedPanelDataPool pool = new PBasedPanelDataPool();
            pool.setCurrentValue( "MEMBERS", members );
            // Validation goes through a data pool holding the set as "MEMBERS". On failure, the
            // pool's "-2101b" value supplies the message and the title. The method then returns
            // with the dialog still open and nothing written, though lists checked earlier in the
            // loop already hold their new "MEMBERS".
            if ( !ObjectGroupHelperForManagedSystem.isValid( pool ) )
            {
                PBased message = (PBased) pool.getInitialValue( "-2101b" );
                JOptionPane.showMessageDialog( dialog, group.getName() + ": " + message.getProperty( "-2102" ), (String) message.getProperty( "ERROR_TITLE" ),
                        JOptionPane.ERROR_MESSAGE );
                return;
            }
            group.putProperty( "MEMBERS", members );
        }
        // Runs only once every changed list has passed validation.
        for ( Object group : changed )
            ObjectGroupHelperForManagedSystem.updateObjectGroup( (ObjectGroup) group );
        // The superclass ends the dialog.
        super.editOK( e );
    }
}
