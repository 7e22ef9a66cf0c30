package candle.fw.pres;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

/** The presentation's images, by key (candle/fw/resources/images/&lt;key&gt;.png). */
public final class ResImage
{
    private ResImage()
    {
    }

    /** The image, or null when there is none for key. */
    public static Image getImage( String key )
    {
        // The leading slash makes the path absolute on the class path; key "warning" reads
        // /candle/fw/resources/images/warning.png.
        URL url = ResImage.class.getResource( "/candle/fw/resources/images/" + key + ".png" );
        return url == null ? null : Toolkit.getDefaultToolkit().getImage( url );
    }
}
