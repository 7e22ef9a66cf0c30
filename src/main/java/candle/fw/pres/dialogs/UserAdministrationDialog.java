/*
 * Shows a list of user and group ids beside two tabs whose panels are run by handlers: one for the
 * members of the chosen id, one for the groups that hold it. Choosing an id calls select, which
 * first saves the previous id's changes and puts the list selection back if that fails. Each
 * handler gets its own PBasedPanelDataPool; select fills the initial values and save compares the
 * current values before sending them through UserManager. Ids starting with "_" are treated as
 * groups.
 */
package candle.fw.pres.dialogs;

import candle.fw.model.PBasedException;
import candle.fw.model.PBasedPanelDataPool;
import candle.fw.model.User;
import candle.fw.model.UserManager;
import candle.fw.model.UserMemberItem;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditEvent;
import candle.fw.pres.ResString;
import candle.fw.resources.KfwBundle;
import candle.kjr.panel.CPanel;

import com.objectspace.jgl.Array;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;

/**
 * Administers users and user groups (action ADMINISTER_USERS): for the user or group chosen in the
 * list, the Members tab (a group's members) and the Member Of tab (the groups it belongs to).
 * Changes go to the server when another user is chosen and on OK.
 */
public class UserAdministrationDialog extends DialogAdapter
{
    private final JList users = new JList();
    private final JTabbedPane tabs = new JTabbedPane();
    private final UserAssignedObjectsPanelHandler members;
    private final UserAssignedObjectsPanelHandler memberOf;
    private final PBasedPanelDataPool membersPool = new PBasedPanelDataPool();
    private final PBasedPanelDataPool memberOfPool = new PBasedPanelDataPool();
    /**
     * Id whose membership the tabs show; null until the first select.
     */
    private String selected = null;
    /**
     * Index of the tab shown before a change, so the change listener can tell that handler it was
     * left.
     */
    private int activeTab = 0;

    public UserAdministrationDialog( Container parent )
    {
        super( parent, false, 3, true );
        setTitle( ResString.getString( "USER_ADMIN_TITLE" ) );
        CPanel membersPanel = KfwBundle.getBundle().getPanel( "panels/userassignedobjectspanel.ser", false );
        CPanel memberOfPanel = KfwBundle.getBundle().getPanel( "panels/userassignedobjectspanel.ser", false );
        members = new UserMembersAssignedObjectsPanelHandler( membersPanel );
        memberOf = new UserMembersOfAssignedObjectsPanelHandler( memberOfPanel );
        members.setDialog( this );
        memberOf.setDialog( this );
        tabs.addTab( ResString.getString( "USER_MEMBERS_TAB" ), membersPanel );
        tabs.addTab( ResString.getString( "USER_MEMBER_OF_TAB" ), memberOfPanel );
        // Deactivates the previous tab's handler before activating the new one; select's
        // setSelectedIndex also fires this when it switches tabs.
        tabs.addChangeListener( e -> {
            handler( activeTab ).panelDeactivated();
            activeTab = tabs.getSelectedIndex();
            handler( activeTab ).panelActivated();
        } );

        DefaultListModel ids = new DefaultListModel();
        for ( Enumeration e = UserManager.getUserAndUserGroupArray().elements(); e.hasMoreElements(); )
            ids.addElement( ((User) e.nextElement()).getUserId() );
        users.setModel( ids );
        users.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        users.addListSelectionListener( e -> {
            // Ignores the intermediate events of a selection gesture and a cleared selection.
            if ( !e.getValueIsAdjusting() && users.getSelectedValue() != null )
                select( (String) users.getSelectedValue() );
        } );
        JScrollPane list = new JScrollPane( users );
        list.setBorder( BorderFactory.createTitledBorder( ResString.getString( "USER_LIST_TITLE" ) ) );
        list.setPreferredSize( new Dimension( 180, 400 ) );
        getClientPane().add( list, BorderLayout.WEST );
        getClientPane().add( tabs, BorderLayout.CENTER );
        // Selecting the first id runs select so the tabs hold data before the dialog is packed.
        users.setSelectedIndex( 0 );
        dialog.pack();
    }

    private UserAssignedObjectsPanelHandler handler( int tab )
    {
        // Tab 0 is Members; any other index is Member Of.
        return tab == 0 ? members : memberOf;
    }

    /** Saves the changes to the user shown, then shows the user or group of the id. */
    private void select( String userId )
    {
        // Also stops the recursion when a failed save restores the old selection below, which
        // fires the listener again with the same id.
        if ( userId.equals( selected ) )
            return;
        // With no previous id save returns true, so the first call goes straight through.
        if ( !save() )
        {
            users.setSelectedValue( selected, true );
            return;
        }
        // selected must be set before setPool, which stores it as SELECTED_USERID.
        selected = userId;
        User user = UserManager.getUser( userId, true, true );
        boolean editAllowed = UserManager.getCurrentUser().isPermitted( "KFW/USER/*/MODIFY" );
        Array groups = new Array();
        for ( Enumeration e = UserManager.getUserGroupArray().elements(); e.hasMoreElements(); )
        {
            User group = (User) e.nextElement();
            // Member Of is found by scanning each group's members for the id; a group with no
            // members is skipped.
            if ( group.hasMembers() && memberIds( group.getMembers() ).contains( userId ) )
                groups.add( new UserMemberItem( group.getUserId(), group.getName(), group.getDescription() ) );
        }
        setPool( membersPool, editAllowed && userId.startsWith( "_" ), "MEMBERS_ASSIGNED_OBJECTS", user.hasMembers() ? user.getMembers() : new Array() );
        setPool( memberOfPool, editAllowed, "MEMBERS_OF_ASSIGNED_OBJECTS", groups );
        members.setData( membersPool );
        memberOf.setData( memberOfPool );
        tabs.setEnabledAt( 0, userId.startsWith( "_" ) );
        // A plain user has no members, so its Members tab is disabled and Member Of is shown.
        tabs.setSelectedIndex( userId.startsWith( "_" ) ? 0 : 1 );
    }

    private void setPool( PBasedPanelDataPool pool, boolean editAllowed, String name, Array assigned )
    {
        pool.setInitialValue( "-1036", Boolean.valueOf( editAllowed ) );
        pool.setInitialValue( "SELECTED_USERID", selected );
        pool.setInitialValue( name, assigned );
        // The current value starts null; save reads it after the handlers' getData calls.
        pool.setCurrentValue( name, null );
    }

    /**
     * Keeps the membership the panels show as the membership the dialog works with, until it is
     * saved.
     */
    public void doTemporaryMembership()
    {
        members.getData();
        memberOf.getData();
    }

    /** Sends the changed membership of the user shown to the server; false when it failed. */
    private boolean save()
    {
        if ( selected == null )
            return true;
        doTemporaryMembership();
        try
        {
            Array assigned = (Array) membersPool.getCurrentValue( "MEMBERS_ASSIGNED_OBJECTS" );
            // Members are sent only for a group, and only when the list differs from the one
            // select loaded.
            if ( selected.startsWith( "_" ) && !assigned.equals( membersPool.getInitialValue( "MEMBERS_ASSIGNED_OBJECTS" ) ) )
                UserManager.setMembers( selected, memberIds( assigned ) );
            Array groups = memberIds( (Array) memberOfPool.getCurrentValue( "MEMBERS_OF_ASSIGNED_OBJECTS" ) );
            for ( Enumeration e = UserManager.getUserGroupArray().elements(); e.hasMoreElements(); )
            {
                User group = (User) e.nextElement();
                Array ids = group.hasMembers() ? memberIds( group.getMembers() ) : new Array();
                // A group is rewritten only when the id's membership in it changed; e.g. removing
                // U1 from _G1 with members [A, U1] sends [A], and adding sends the old members
                // plus U1 at the end.
                if ( ids.contains( selected ) != groups.contains( group.getUserId() ) )
                {
                    Array changed = new Array();
                    for ( Enumeration m = ids.elements(); m.hasMoreElements(); )
                    {
                        Object id = m.nextElement();
                        if ( !id.equals( selected ) )
                            changed.add( id );
                    }
                    if ( groups.contains( group.getUserId() ) )
                        changed.add( selected );
                    UserManager.setMembers( group.getUserId(), changed );
                }
            }
            return true;
        }
        catch ( PBasedException e )
        {
            // A failure leaves selected unchanged, so select restores the list selection and
            // editOK keeps the dialog open.
            JOptionPane.showMessageDialog( dialog, e.getMessage(), ResString.getString( "USER_ADMIN_TITLE" ), JOptionPane.ERROR_MESSAGE );
            return false;
        }
    }

    /**
     * Turns UserMemberItems into their ids, in order; select and save compare memberships by id.
     */
    private static Array memberIds( Array items )
    {
        Array ids = new Array();
        for ( Enumeration e = items.elements(); e.hasMoreElements(); )
            ids.add( ((UserMemberItem) e.nextElement()).getId() );
        return ids;
    }

    public void editOK( EditEvent e )
    {
        if ( save() )
            end();
    }
}
