package com.melralix.server.support;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class Graphics2DHelper
{
    public static Graphics2D toGraphics2D(Graphics g)
    {
        return (Graphics2D)g;
    }

    public static Graphics2D createGraphics2D(Graphics g)
    {
        return toGraphics2D(g.create());
    }
}
