package candle.kjr.resource;

import java.awt.Image;
import java.awt.Toolkit;

import candle.kjr.panel.CPanel;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Translated texts of one resource bundle, and the panels stored beside it. A text that is missing
 * shows as its key.
 */
public class Bundle
{
    private final String baseName;
    private final ResourceBundle texts;

    public Bundle( String baseName )
    {
        this.baseName = baseName;
        // Loaded for the default locale; a missing bundle fails here with
        // MissingResourceException.
        texts = ResourceBundle.getBundle( baseName );
    }

    public String getString( String key )
    {
        try
        {
            return texts.getString( key );
        }
        catch ( MissingResourceException e )
        {
            // A missing key returns the key, so callers cannot tell it from a text equal to its
            // key.
            return key;
        }
    }

    /** The key code of the mnemonic stored under key: its first character. */
    public int getMnemonic( String key )
    {
        String text = getString( key );
        // Upper case because the key codes of letters are their upper-case characters: "save"
        // gives 'S'. Empty text gives 0.
        return text.length() == 0 ? 0 : Character.toUpperCase( text.charAt( 0 ) );
    }

    /**
     * Builds the panel stored under name, relative to this bundle's package.
     * @param asDialog true is not used by the client; its panels are always placed in a dialog by the caller
     */
    /** The image whose path (relative to the bundle's package) is the text of key, or null. */
    public Image getImage( String key )
    {
        // The package of the base name becomes the folder: base "a.b.Texts" with text "img/x.gif"
        // gives "a/b/img/x.gif".
        String path = baseName.substring( 0, baseName.lastIndexOf( '.' ) + 1 ).replace( '.', '/' ) + getString( key );
        java.net.URL url = getClass().getClassLoader().getResource( path );
        return url == null ? null : Toolkit.getDefaultToolkit().getImage( url );
    }

    /**
     * asDialog is not used.
     */
    public CPanel getPanel( String name, boolean asDialog )
    {
        // A base name without a dot gives no folder, so name is looked up at the class path's
        // root.
        String path = baseName.substring( 0, baseName.lastIndexOf( '.' ) + 1 ).replace( '.', '/' ) + name;
        // The stream is closed after loading, whether or not the load succeeds.
        try ( InputStream in = getClass().getClassLoader().getResourceAsStream( path ) )
        {
            if ( in == null )
            {
                // Unchecked and not an IOException, so it passes the catch below as it is.
                throw new MissingResourceException( "No panel " + path, baseName, name );
            }
            return CPanel.load( in, this );
        }
        catch ( IOException e )
        {
            // A bad definition or a read error becomes an unchecked IllegalStateException naming
            // the path.
            throw new IllegalStateException( "Panel " + path + ": " + e.getMessage(), e );
        }
    }
}
