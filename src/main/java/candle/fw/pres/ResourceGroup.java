package candle.fw.pres;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** The text and image that present one thing (an action, a view ...), found by one key. */
public class ResourceGroup
{
    private final String key;

    public ResourceGroup( String key )
    {
        this.key = key;
    }

    public String getText()
    {
        // Text and icon are looked up again on every call.
        return ResString.getString( key );
    }

    /** The icon, or null when there is no image for the key. */
    public Icon getIcon()
    {
        Image image = ResImage.getImage( key );
        // No image gives a null icon rather than an empty one.
        return image == null ? null : new ImageIcon( image );
    }
}
