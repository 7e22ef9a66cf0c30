package candle.fw.pres;

import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.RequestFactory;
import candle.fw.util.CNPAppContext;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JPanel;

/** A workspace: the views shown in a workspace window. */
public class Workspace
{
    private static final Unit unit = new Unit( "Workspace", "candle.fw.pres", "1.0" );

    /**
     * Asks whether the workspace may be left, saving its changes first if the user wants; answers
     * 2 when the user cancels. The client has no unsaved workspace changes, so it is always left.
     */
    public int handleSwitchWorkspace()
    {
        return 0;
    }

    /**
     * Shows the views of the user's home workspace (WORKSPACE request "HOME": view models, each of
     * the type of its adapter type) one below the other in pane. Views of types the client does not
     * know are left out.
     */
    public void open( CNPAppContext context, JPanel pane )
    {
        Function function = unit.entry( entryOf.Public, "open(CNPAppContext,JPanel)" );
        Array views = new Array();
        try
        {
            PBasedRequest request = RequestFactory.makeRequest( "WORKSPACE", 0, "HOME", null );
            request.execute();
            views = (Array) request.getResult();
        }
        catch ( Exception e )
        {
            function.print( e, false );
        }
        JPanel shown = new JPanel( new GridLayout( 0, 1 ) );
        for ( int i = 0; i < views.size(); i++ )
        {
            PBasedModel view = (PBasedModel) views.at( i );
            AdapterType type = AdapterTypeTable.getAdapterType( view.getType() );
            try
            {
                if ( type == null )
                    continue;
                PresentationAdapter adapter = type.makeAdapter( view );
                context.bindObject( adapter );
                adapter.setWorkspace( this );
                adapter.updateComponentFromState();
                shown.add( (Component) adapter.getContainerComponent() );
            }
            catch ( ReflectiveOperationException e )
            {
                function.print( e, true );
            }
        }
        pane.add( shown );
        function.exit();
    }
}
