package candle.kjr.panel;

import candle.kjr.resource.Bundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A panel built from a panel definition, with its components found by name and its data handled by
 * the panel's class handler.
 * <p>
 * A panel definition is text, one line per item; '#' starts a comment line:
 * <pre>
 * handler &lt;class extending CPanelBaseHandler&gt;
 * &lt;javax.swing class, a class's full name, or a type the handler registers a producer of&gt; &lt;name&gt; [parent=&lt;name&gt;] [at=&lt;BorderLayout place&gt;]
 *     [layout=border|flow|grid:&lt;rows&gt;:&lt;columns&gt;|box:x|box:y] [text=&lt;text key&gt;] [title=&lt;text key&gt;]
 *     [size=&lt;width&gt;:&lt;height&gt;]
 * </pre>
 * A component without a parent fills the panel; a child of a scroll pane is its view. size is the
 * preferred size. Texts and border titles are keys of the bundle the panel is loaded from.
 */
public class CPanel extends JPanel
{
    /**
     * Maps each name to its component in the order of the definition; a later item with the same
     * name replaces the earlier one here.
     */
    private final Map components = new HashMap();
    private CPanelBaseHandler handler = null;
    /** Holds the producers of the component types the handler registers before the panel is built. */
    private CPanelDialog dialog = null;

    private CPanel()
    {
        super( new BorderLayout() );
    }

    /** Reads a panel definition and builds the panel. */
    public static CPanel load( InputStream in, Bundle bundle ) throws IOException
    {
        CPanel panel = new CPanel();
        BufferedReader lines = new BufferedReader( new InputStreamReader( in, StandardCharsets.UTF_8 ) );
        try
        {
            for ( String line = lines.readLine(); line != null; line = lines.readLine() )
            {
                // Blank and comment lines are skipped below; an option value cannot hold a blank,
                // because words are split on whitespace.
                String[] words = line.trim().split( "\\s+" );
                if ( words[0].length() == 0 || words[0].startsWith( "#" ) )
                {
                    continue;
                }
                if ( words[0].equals( "handler" ) )
                {
                    // The class needs a no-argument constructor and must extend CPanelBaseHandler.
                    // Another handler line replaces the handler and its dialog.
                    panel.handler = (CPanelBaseHandler) Class.forName( words[1] ).getDeclaredConstructor().newInstance();
                    // Set before beforePanelBuilt so the handler can already reach the panel
                    // through tPanel.
                    panel.handler.panel = panel;
                    panel.dialog = new CPanelDialog();
                    panel.handler.beforePanelBuilt( panel.dialog );
                    continue;
                }
                panel.add( words, bundle );
            }
        }
        catch ( ReflectiveOperationException | ClassCastException | ArrayIndexOutOfBoundsException e )
        {
            // Unknown classes, wrong types and lines with too few words all become an IOException
            // that names the cause.
            throw new IOException( "Bad panel definition: " + e, e );
        }
        if ( panel.dialog != null )
        {
            // The dialog only held the producers while the panel was built.
            panel.dialog.dispose();
        }
        if ( panel.handler != null )
        {
            // Runs after every line has been read, so the handler can find any component by name.
            panel.handler.afterPanelBuilt();
        }
        return panel;
    }

    private void add( String[] words, Bundle bundle ) throws ReflectiveOperationException
    {
        Map options = new HashMap();
        for ( int i = 2; i < words.length; i++ )
        {
            int equals = words[i].indexOf( '=' );
            options.put( words[i].substring( 0, equals ), words[i].substring( equals + 1 ) );
        }
        // A type registered by the handler comes before a class of the same name.
        CPanelComponentProducer producer = dialog == null ? null : dialog.getProducer( words[0] );
        // A type without a dot is a javax.swing class ("JButton" gives javax.swing.JButton) and
        // needs a public no-argument constructor.
        JComponent component = producer != null ? producer.build( new CPanelTreeNode( words[0], words[1], options ), dialog, false, this )
                : (JComponent) Class.forName( words[0].indexOf( '.' ) < 0 ? "javax.swing." + words[0] : words[0] ).getDeclaredConstructor().newInstance();
        component.setName( words[1] );
        String layout = (String) options.get( "layout" );
        if ( layout != null )
        {
            // "grid:2:3" gives 2 rows and 3 columns with gaps of 4; any other kind is taken as
            // box, horizontal for "x" and vertical otherwise.
            String[] parts = layout.split( ":" );
            if ( parts[0].equals( "border" ) )
                component.setLayout( new BorderLayout( 4, 4 ) );
            else if ( parts[0].equals( "flow" ) )
                component.setLayout( new FlowLayout( FlowLayout.LEFT ) );
            else if ( parts[0].equals( "grid" ) )
                component.setLayout( new GridLayout( Integer.parseInt( parts[1] ), Integer.parseInt( parts[2] ), 4, 4 ) );
            else
                component.setLayout( new BoxLayout( component, parts[1].equals( "x" ) ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS ) );
        }
        String text = (String) options.get( "text" );
        // Text goes to buttons; any other component given text must be a JLabel, or the
        // ClassCastException fails the load.
        if ( text != null && component instanceof AbstractButton )
            ((AbstractButton) component).setText( bundle.getString( text ) );
        else if ( text != null )
            ((JLabel) component).setText( bundle.getString( text ) );
        String title = (String) options.get( "title" );
        if ( title != null )
            component.setBorder( BorderFactory.createTitledBorder( bundle.getString( title ) ) );

        // The parent must be defined on an earlier line; an unknown or absent parent puts the
        // component in the panel's center.
        Container parent = (Container) components.get( options.get( "parent" ) );
        if ( parent == null )
            add( component, BorderLayout.CENTER );
        else if ( parent instanceof JScrollPane )
            ((JScrollPane) parent).setViewportView( component );
        else
            parent.add( component, options.get( "at" ) );
        String size = (String) options.get( "size" );
        if ( size != null )
        {
            String[] parts = size.split( ":" );
            // "300:200" gives a preferred size of 300 by 200.
            component.setPreferredSize( new Dimension( Integer.parseInt( parts[0] ), Integer.parseInt( parts[1] ) ) );
        }
        // Registered only now, so a component can be the parent of later lines but not of earlier
        // ones.
        components.put( words[1], component );
    }

    /** The component of the given name, or null. */
    public Component getComponent( String name )
    {
        return (Component) components.get( name );
    }

    public CPanelBaseHandler getClassHandler()
    {
        return handler;
    }

    public void setData( Object data )
    {
        // Without a handler the data calls do nothing.
        if ( handler != null )
            handler.setData( data );
    }

    public void getData()
    {
        if ( handler != null )
            handler.getData();
    }

    public void afterDataLoaded()
    {
        if ( handler != null )
            handler.afterDataLoaded();
    }

    /** Cleans up the handler once and drops the components. */
    public void cleanup()
    {
        // The handler is cleared before its cleanup runs, so a second call, or one reached from
        // inside that cleanup, does not clean it again.
        CPanelBaseHandler current = handler;
        handler = null;
        if ( current != null )
            current.cleanup();
        components.clear();
        removeAll();
    }
}
