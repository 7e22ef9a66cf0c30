/*
 * Casts an AWT Graphics to Graphics2D, either directly or on a new copy from create(); a context
 * that is not a Graphics2D throws ClassCastException.
 */
package com.melralix.server.util;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class Graphics2DCasts { 


    public static Graphics2D toGraphics2D(Graphics pGraphics)
    {
        return (Graphics2D)pGraphics;
    }

    public static Graphics2D createGraphics2D(Graphics pGraphics)
    {
        return toGraphics2D(pGraphics.create());
    }
}
