package candle.fw.pres;

import candle.fw.model.InvalidObjException;
import candle.fw.model.MutablePBased;
import candle.fw.model.ObjectFactory;
import candle.fw.model.PBased;
import candle.fw.model.PBasedList;
import candle.fw.model.PBasedModel;
import candle.fw.model.PropertySet;
import candle.fw.pres.adapters.PanelAdapter;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JOptionPane;

/**
 * Edits a model (its edit model) with a graph of adapters built from its edit definition ("-4001").
 * Each adapter of the graph gets the edit model as its property "-1001" and shows it; editTest and
 * editApply take what the user changed back into the model (an adapter refuses what is not valid
 * with an IllegalStateException whose message says why), editApply then tells the client adapter.
 */
public class EditAdapter extends PanelAdapter
{
    private PBasedModel editModel = null;
    private Adapter editDef = null;
    private MutablePBased editState = null;

    public EditAdapter()
    {
        // This runs in the constructor, so an override of getEditDefinition runs before the
        // subclass's own fields are set and must not rely on them.
        EditDefinition definition = getEditDefinition();
        if ( definition != null )
            putProperty( "-4001", definition.getDefinition() );
    }

    /** What the adapter edits with; null when the adapters are added otherwise. */
    public EditDefinition getEditDefinition()
    {
        return null;
    }

    public PBasedModel getEditModel()
    {
        return editModel;
    }

    public void setEditModel( PBasedModel model )
    {
        editModel = model;
    }

    /** Builds the adapter graph of the edit definition and shows the edit model. */
    public void activate()
    {
        // Without "-4001" nothing is built and no adapter is shown the model here. Each call adds
        // a further set of adapters.
        PBasedList definition = (PBasedList) getProperty( "-4001" );
        if ( definition != null )
            createAdapterGraph( this, definition );
    }

    /** Names the window the edit adapter is shown in after the definition ("-1022"). */
    public void setCNPWindowName( PBased definition )
    {
        if ( definition != null )
            putProperty( "CNP_WINDOW_NAME", definition.getProperty( "-1022" ) );
    }

    /**
     * Makes the adapters that the elements of definition define, adds them to parent (and their own
     * to them, down the definition), and has each show the edit model.
     */
    protected void createAdapterGraph( PresentationAdapter parent, PBasedList definition )
    {
        // The whole graph is built first, so the model reaches every adapter, including any added
        // earlier, only once all of them exist.
        build( parent, definition );
        showModel( this );
    }

    private void build( PresentationAdapter parent, PBasedList definition )
    {
        for ( Enumeration e = definition.elements(); e.hasMoreElements(); )
        {
            // Every element must be a PBasedList, or the cast throws ClassCastException.
            PBasedList childDefinition = (PBasedList) e.nextElement();
            PresentationAdapter child;
            try
            {
                child = (PresentationAdapter) ObjectFactory.make( childDefinition );
            }
            catch ( ReflectiveOperationException x )
            {
                // The message names the "CLASS" that could not be made; the cause is kept.
                throw new IllegalStateException( "Cannot make " + childDefinition.getProperty( "CLASS" ), x );
            }
            child.setLayoutConstraints( childDefinition.getProperty( "-4010" ) );
            child.putProperty( "-1022", childDefinition.getProperty( "-1022" ) );
            parent.addAdapter( child );
            // Depth first: the child's own elements become its children before the next sibling is
            // made.
            build( child, childDefinition );
        }
    }

    private void showModel( PresentationAdapter adapter )
    {
        for ( Enumeration e = adapter.getAdapters(); e.hasMoreElements(); )
        {
            PresentationAdapter child = (PresentationAdapter) e.nextElement();
            // Every adapter at every depth gets the same edit model, a parent before its children.
            child.putProperty( "-1001", editModel );
            child.updateComponentFromModel();
            showModel( child );
        }
    }

    private void takeChanges( PresentationAdapter adapter )
    {
        for ( Enumeration e = adapter.getAdapters(); e.hasMoreElements(); )
        {
            PresentationAdapter child = (PresentationAdapter) e.nextElement();
            // A parent takes its changes before its children. An IllegalStateException stops the
            // walk, and the changes taken before it stay in the model.
            child.updateModelFromComponent();
            takeChanges( child );
        }
    }

    /** The first edit adapter inside this one (a tab that edits on its own), or null. */
    public EditAdapter getDefaultEditor()
    {
        for ( Enumeration e = getAdapters(); e.hasMoreElements(); )
        {
            Object child = e.nextElement();
            if ( child instanceof EditAdapter )
                return (EditAdapter) child;
        }
        return null;
    }

    /** Takes the changes into the edit model; IllegalStateException when they are not valid. */
    public void editTest( EditEvent event )
    {
        // Without an edit model nothing is taken and nothing is refused.
        if ( editModel != null )
            takeChanges( this );
    }

    public void editApply( EditEvent event )
    {
        // If editTest throws, updateClientAdapter is not called.
        editTest( event );
        updateClientAdapter();
    }

    public void editOk( EditEvent event )
    {
        editApply( event );
    }

    /** Shows the edit model again, dropping what the user changed. */
    public void editCancel( EditEvent event )
    {
        // Only the fields are reset. Changes already taken into the model by editTest or editApply
        // stay there.
        showModel( this );
    }

    public void editHelp( EditEvent event )
    {
    }

    /** Called once the changes are in the edit model. */
    protected void updateClientAdapter()
    {
    }

    /** Edits the settings of the adapter def: a copy of its state, which showDialog gives back to it. */
    public void setEditDef( Adapter def )
    {
        editDef = def;
        // def must not be null. The copy receives the edits, and def's own state is untouched
        // until showDialog returns after OK.
        editState = new PropertySet( def.getState() );
    }

    /** The adapter whose settings are edited, or null. */
    public Adapter getEditDef()
    {
        return editDef;
    }

    /** The settings edited (a copy of the edited adapter's state), or null. */
    public MutablePBased getEditState()
    {
        return editState;
    }

    /** The adapter that holds this one; an edit adapter that none holds belongs to the adapter it edits. */
    public Adapter getClientAdapter()
    {
        return super.getClientAdapter() != null ? super.getClientAdapter() : editDef;
    }

    /** Shows the edit state in the fields. */
    public void updateFromEditState()
    {
    }

    /** Refuses fields that are not valid. */
    public void validate() throws InvalidObjException
    {
    }

    /**
     * Shows the adapter in a dialog over parent: OK takes the fields, once valid, into the edit state
     * and gives its settings to the edited adapter; answers whether the user chose OK.
     */
    public boolean showDialog( Component parent, String title )
    {
        // Listeners are added for the dialog's life, and the finally below always removes them,
        // even when a step throws.
        registerComponentListeners();
        updateFromEditState();
        try
        {
            // OK with invalid fields shows a message and opens the dialog again. Cancel or closing
            // the window answers false and leaves both states unchanged.
            while ( JOptionPane.showConfirmDialog( parent, getComponent(), title, JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.PLAIN_MESSAGE ) == JOptionPane.OK_OPTION )
            {
                try
                {
                    validate();
                }
                catch ( InvalidObjException e )
                {
                    JOptionPane.showMessageDialog( parent, ResString.getString( "INVALID_ENTRY" ), title, JOptionPane.ERROR_MESSAGE );
                    continue;
                }
                // The edit state is filled only once validate passes. setEditDef must have been
                // called, or editState is null here.
                updateStateFromComponent();
                for ( Enumeration names = editState.propertyNames(); names.hasMoreElements(); )
                {
                    String name = (String) names.nextElement();
                    // Every edited property overwrites def's. Properties of def that the edit
                    // state lacks are kept.
                    editDef.getState().putProperty( name, editState.getProperty( name ) );
                }
                return true;
            }
            return false;
        }
        finally
        {
            deregisterComponentListeners();
        }
    }
}
