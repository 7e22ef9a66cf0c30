/*
 * Builds the situation editor's tree panel: a grid of buttons above the tree, and a popup menu
 * holding the same ActionAdapter objects, so enabling or disabling an action shows in both places.
 * The dialog's own actions come first, then START and STOP. Every action lands in actionPerformed,
 * which reads the tree's selection, keeps only the nodes marked as situations, and hands the work
 * to the SituationPropertiesDialog: showing, creating or deleting situations, or starting and
 * stopping them by name.
 */
package candle.fw.pres.dialogs;

import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTree;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.ActionAdapterEvent;
import candle.fw.pres.ActionAdapterListener;
import candle.fw.pres.ResString;
import candle.fw.pres.ResourceGroup;
import candle.fw.pres.adapters.TreeAdapter;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * The situation editor's tree of situations, with the editor's actions on buttons above it and
 * in its popup menu: show the situations of the node (a filter), create a situation, create another
 * like the selected one, delete, start and stop the selected ones.
 */
public class SituationTree extends TreeAdapter implements ActionAdapterListener
{
    /**
     * Action codes of the two actions this class adds; actionPerformed handles any code the
     * dialog's cases don't match as START or STOP.
     */
    private static final int START = 8004, STOP = 8005;

    private final SituationPropertiesDialog dialog;
    private final List actions = new ArrayList();
    private final JPanel view = new JPanel( new BorderLayout() );

    /** @param nodeActions whether the tree shows the situations of a node (which the filter chooses among) */
    public SituationTree( SituationPropertiesDialog dialog, boolean nodeActions )
    {
        this.dialog = dialog;
        for ( ActionAdapter action : dialog.createActions( this ) )
            actions.add( action );
        actions.add( new ActionAdapter( this, START, new ResourceGroup( "SITSTART" ) ) );
        actions.add( new ActionAdapter( this, STOP, new ResourceGroup( "SITSTOP" ) ) );
        // Index 0 is the first action createActions returned; it is disabled when the tree does
        // not show a node's situations.
        if ( !nodeActions )
            ((ActionAdapter) actions.get( 0 )).setEnabled( false );
        JPanel bar = new JPanel( new GridLayout( 0, 2 ) );
        for ( Object a : actions )
        {
            JButton button = new JButton( (ActionAdapter) a );
            // Buttons are named by action code, e.g. START gives SITUATION_ACTION_8004.
            button.setName( "SITUATION_ACTION_" + ((ActionAdapter) a).getAction() );
            button.setMargin( new Insets( 1, 2, 1, 2 ) );
            button.setToolTipText( button.getText() );
            bar.add( button );
        }
        view.add( bar, BorderLayout.NORTH );
        // Uses the superclass's layout component, because getLayoutComponent is overridden below
        // to return view itself.
        view.add( (java.awt.Component) super.getLayoutComponent(), BorderLayout.CENTER );
        final JTree tree = (JTree) getComponent();
        tree.addMouseListener( new MouseAdapter()
        {
            public void mousePressed( MouseEvent e )
            {
                // Popup triggers come on press on some platforms and on release on others, so both
                // events are checked.
                popup( e );
            }

            public void mouseReleased( MouseEvent e )
            {
                popup( e );
            }

            private void popup( MouseEvent e )
            {
                if ( !e.isPopupTrigger() )
                    return;
                TreePath path = tree.getPathForLocation( e.getX(), e.getY() );
                // Right-clicking an unselected row makes it the only selection; right-clicking
                // inside a multiple selection keeps it, so the actions apply to every selected
                // situation.
                if ( path != null && !tree.isPathSelected( path ) )
                    tree.setSelectionPath( path );
                JPopupMenu menu = new JPopupMenu();
                for ( Object a : actions )
                    menu.add( (ActionAdapter) a );
                menu.show( tree, e.getX(), e.getY() );
            }
        } );
    }

    public Object getLayoutComponent()
    {
        return view;
    }

    /** The context of the tree's actions, holding the dialog ("SituationPropertiesDialog"). */
    public Hashtable getActionContext()
    {
        Hashtable context = super.getActionContext();
        context.put( "SituationPropertiesDialog", dialog );
        return context;
    }

    /** The selected situations. */
    private PBasedModel[] selectedSituations()
    {
        // Keeps only selected nodes whose "-1021" property is "SITUATION"; other nodes are
        // skipped, and an empty selection gives an empty array.
        List situations = new ArrayList();
        for ( Object node : getSelections() )
            if ( node instanceof PBasedModel && "SITUATION".equals( ((PBasedModel) node).getProperty( "-1021" ) ) )
                situations.add( node );
        return (PBasedModel[]) situations.toArray( new PBasedModel[0] );
    }

    public void actionPerformed( ActionAdapterEvent event )
    {
        Object[] selections = getSelections();
        // The first selected node, situation or not; it only supplies the affinity for a new
        // situation.
        PBasedModel selected = selections.length == 0 ? null : (PBasedModel) selections[0];
        PBasedModel[] situations = selectedSituations();
        switch ( event.getAction() )
        {
            case SituationPropertiesDialog.Action.SHOWSIT:
                dialog.showSituations();
                break;
            case SituationPropertiesDialog.Action.CREATESIT:
            case SituationPropertiesDialog.Action.CREATEANOTHER:
                boolean another = event.getAction() == SituationPropertiesDialog.Action.CREATEANOTHER;
                // Creating another copies the first selected situation's "-1020", so it needs at
                // least one selected situation.
                if ( another && situations.length == 0 )
                    return;
                String name = JOptionPane.showInputDialog( (java.awt.Component) getComponent(), ResString.getString( "SITNEWNAME" ),
                        ResString.getString( "SITNEWTITLE" ), JOptionPane.QUESTION_MESSAGE );
                // Null when the user cancels the input dialog.
                if ( name == null )
                    return;
                Object affinity = selected == null ? null : ((PBasedTree) getModel()).getPathPropertyForModel( selected, "-1032" );
                SitInfo info = dialog.checkSituationName( name.trim(), null, affinity, true );
                // checkSituationName leaves displayName null for a name that may not be used, and
                // then nothing is created.
                if ( info.displayName != null )
                    dialog.createSituation( info.displayName, null, affinity, another ? (String) situations[0].getProperty( "-1020" ) : null );
                break;
            case SituationPropertiesDialog.Action.DELETESIT:
                if ( situations.length > 0 )
                    dialog.deleteSituationFromTree( situations );
                break;
            default:
                if ( situations.length == 0 )
                    return;
                // Parallel arrays: index i holds situation i's "-1020" and "-1022" values.
                String[] names = new String[situations.length], shown = new String[situations.length];
                for ( int i = 0; i < situations.length; i++ )
                {
                    names[i] = (String) situations[i].getProperty( "-1020" );
                    shown[i] = (String) situations[i].getProperty( "-1022" );
                }
                // Any action code other than START is sent as STOP.
                dialog.actOnSituation( event.getAction() == START ? "START" : "STOP", names, shown );
        }
    }
}
