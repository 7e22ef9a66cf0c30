package com.melralix.server;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ABitmap extends JPanel {
    MozillaBrowserCanvas canvas;
    ABitmap parent;
    BufferedImage image;
    JFrame frame;

    public ABitmap(MozillaBrowserCanvas canvas_, int width, int height)
    {    
        this.frame = new JFrame(unscramble(""));
        this.frame.setSize(800, 600);
        this.setLayout(null);
        JScrollPane scrollPane = new JScrollPane(this);
        this.frame.getContentPane().add(unscramble(""), scrollPane);        
        this.setLocation(0, 0);
        this.setSize(width, height);
        
        this.parent = null;
        canvas = canvas_;
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.frame.setVisible(true);
    }

    public ABitmap(MozillaBrowserCanvas canvas_, ABitmap parent, int x, int y, int width, int height) {
        this.parent = parent;
        this.canvas = canvas_;
        this.setLayout(null);
        this.setLocation(x, y);
        this.setSize(width, height);
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        parent.add(this); 
    }

    public void destroy()
    {    	
    	ABitmap abit = parent;
    	int m=MozillaBrowserCanvas.M;
    	if(m==0)
    	{
    		if(abit != null)
    		{
    			parent.remove(this);
    		}
    		abit = this;
    	}
    	JFrame jf = abit.frame;
    	if(m==0)
    	{
    		if(jf == null)
    		{
    			return;
    		}
    		this.frame.setVisible(false);
    		jf = this.frame;
    	}    	
    	jf.dispose();
    }

    public int getPixel(int x, int y) {
    	int rgb=0;
        return image.getRGB(x, y);        
    }
    public void putPixel(int x, int y, int color) {
        image.setRGB(x, y, color);
    }
    
    public void vline (int x, int y1, int y2, int color) {
    	Graphics graphics = image.getGraphics();
    	graphics.setColor(new Color(color, true));
    	graphics.drawLine(x,y1,x,y2);   	
    }
    
    public void hline (int x1, int y, int x2, int color) {
    	Graphics graphics = image.getGraphics();
    	graphics.setColor(new Color(color, true));
    	graphics.drawLine(x1,y,x2,y);    	
    }
    
    public int is_sub_bitmap() {
    	int isbit=0;
    	if((this.parent!=null))
    	{
    		isbit=1;
    	}
        return isbit;
    }

    public void rect(int x_start, int y_start, int x_end, int y_end, int color) {

    }

    public void rectfill(int x_start, int y_start, int x_end, int y_end, int color) {

    }

    public int getBlue(int color) {
        return color & 0xFF;
    }

    public int getGreen(int color) {
        return (color & 0xFF00) >> 8;
    }

    public int getRed(int color) {
        return (color & 0xFF0000) >> 16;
    }

    public int getAlpha(int color) {
        return (color & 0xFF000000) >>> 24;
    }

    public void paint(Graphics g) {
        super.paint(g);
        g.drawImage(image, 0, 0, null);
    }    

    private static String unscramble(String scrambled) { // decrypt method
        char[] c = scrambled.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] ^= i % 5 == 0 ? 0x14 : i % 5 == 1 ? 0x6c : i % 5 == 2 ? 0x17 : i % 5 == 3 ? 0x01 : 0x1e;
        }
        return new String(c);
    }
}
