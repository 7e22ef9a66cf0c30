/*
 * Builds ManagedLayers backed by volatile images made through a VolatileImageFactory, by default
 * the shared ReflectiveImageFactory. Each new image is cleared to fully transparent black. It then
 * takes clip, color and stroke from an optional source graphics. Its Graphics2D becomes the base
 * of a new GraphicsStack, and the image itself becomes the layer's cached fill.
 */
package com.melralix.server.draw.layer;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.draw.RenderMode;
import com.melralix.server.draw.fill.Fill;
import com.melralix.server.draw.fill.VolatileImageFill;
import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.support.Preconditions;
import com.melralix.server.swing.SwingWindow;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.image.VolatileImage;

public class LayerFactory {

    private final GraphicsConfiguration config;
    private final VolatileImageFactory factory;

    public LayerFactory(GraphicsConfiguration config) {
        this(config, ReflectiveImageFactory.getInstance());
    }

    private LayerFactory(GraphicsConfiguration config, VolatileImageFactory factory) {

    	Preconditions.requireNonNull(config, decode(""));
        Preconditions.requireNonNull(factory, decode(""));
        
        this.config = config;
        this.factory = factory;
    }

    public ManagedLayer createLayer(RenderMode r, int width, int height, Graphics2D source) {
    	// Layer.obinstanceCount is read once here, before the image is made; the increment below
    	// uses this value.
    	int number = Layer.obinstanceCount;
        VolatileImage vi = createVolatileImage(width, height, r);
        Graphics2D g2d = vi.createGraphics();
        SwingWindow.setStrokeControl(g2d);
        // Clearing with a zero-alpha background leaves every pixel transparent before anything is
        // drawn.
        g2d.setBackground(new Color(0, 0, 0, 0));
        g2d.clearRect(0, 0, vi.getWidth(), vi.getHeight());
        // With a null source the new graphics keeps its own default clip, color and stroke.
        if (source != null) {
            copyState(source, g2d);
        }
        GraphicsStack target = new GraphicsStack(g2d);
        Fill content = new VolatileImageFill(vi);
        
        ManagedLayer ml = new ManagedLayer(target, width, height, content);
        // When the layer count was nonzero at entry, each created layer raises
        // MozillaBrowserCanvas.debugMode by one.
        if(number!=0){MozillaBrowserCanvas.debugMode++;}
        return ml;
    }

    private VolatileImage createVolatileImage(int width, int height, RenderMode r) {
    	int transparency;
    	// The values 1 and 3 match java.awt.Transparency OPAQUE and TRANSLUCENT. For example,
    	// SMALL with a zero layer count gives 1, while SMALL with a count of 2 gives 3. Any other
    	// mode always gives 3.
    	if (r.getValue() == RenderMode.SMALL) {
			transparency = 1;
			if(Layer.obinstanceCount != 0){
				transparency = 3;
			}
		} else {
			transparency = 3;
		}
    	return factory.createVolatileImage(config, width, height, transparency);
    }

    /**
     * Copies only the clip, color and stroke. Other settings such as paint, font and transform are
     * not carried over.
     */
    private void copyState(Graphics2D source, Graphics2D target) {
        Shape clip = source.getClip();
		target.setClip(clip);
        Color c = source.getColor();
		target.setColor(c);
        Stroke stroke = source.getStroke();
		target.setStroke(stroke);
    }
    
    /**
     * Five-key repeating character XOR, with the keys 113, 87, 43, 94 and 64.
     */
    private static String decode(String s){
		final char[] ac = s.toCharArray();
    	int i = 0;
		 for(char c0 : ac)
	     {
	         int j;
	         switch(i % 5){
	         	case 0: j = 113; break;
	         	case 1: j =  87; break;
	         	case 2: j =  43; break;
	         	case 3: j =  94; break;
	         	default:j =  64; break;
	         } ac[i] = (char) (c0 ^ j);
	         i++;
	     }
		 return new String(ac); 
	}
}
