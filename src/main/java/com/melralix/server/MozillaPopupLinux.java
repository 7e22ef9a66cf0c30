/*
 * Shows a popup browser canvas in its own JFrame and keeps the frame in step with the popup's
 * window events. The constructor lays out the child canvas, registers this frame as the child's
 * window listener, and adds PopupWindowListener and PopupTitleListener helpers. It then sizes and
 * shows the frame. Nested popups open further frames recursively, and destroying the window
 * disposes the child canvas and the frame.
 */
package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.event.WindowEvent;
import com.melralix.swing.event.WindowListener;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class MozillaPopupLinux extends JFrame implements WindowListener
{
    private IBrowserCanvas canvas;
    IBrowserCanvas browser;
    private int width = 600;
    private int height = 400;

    MozillaPopupLinux(IBrowserCanvas parentCanvas,IBrowserCanvas child)
    {
        super(decrypt(""));

        canvas = parentCanvas;
        browser = child;

        getContentPane().setLayout(new BorderLayout());

        addWindowListener(new PopupWindowListener(this));
        browser.addWindowListener(this);
        
        browser.addBrowserListener(new PopupTitleListener(this));
        
        getContentPane().add(decrypt(""), browser.getComponent());

        // Sixteen pixels are added to the height, so the default 600 by 400 content opens a 600 by
        // 416 frame.
        setSize(width, height + 16);
        setVisible(true);
    }

    /**
     * Hides the frame, disposes the child canvas through BrowserFactory, drops the reference to
     * it, then disposes the frame.
     */
    public void close()
    {
        this.setVisible(false);
        BrowserFactory.disposeCanvas(browser);
        browser = null;
        this.dispose();
    }

    public void onNewWindow(WindowEvent event)
    {
        // The new popup's parent is this frame's child browser, so each level chains to the one
        // that opened it.
        new MozillaPopupLinux(browser,event.getPopupBrowser());
    }
    
    public void onWindowDestroy(WindowEvent event)
    {
        close();
    }

    /**
     * Stores the size the popup asks for and resizes the frame by the same rule as the
     * constructor, then lays the frame out again.
     */
    public void onWindowResize(WindowEvent event)
    {
        width = event.getWidth();
        height = event.getHeight();

        setSize(width, height + 16);
        validate();
    }
    
    /**
     * XORs character i with one of five constants chosen by i modulo 5; running the result through
     * again restores the input.
     */
    private static String decrypt(String str)
    {
        char[] ch = str.toCharArray();
        int len = ch.length;
        
        for (int i=0;i<len;i++)
        {
            int temp = 0;
            
            switch(i%5)
            {
            case 0:
                temp = 0x0017;
                break;
                
            case 1:
                temp = 0x000D;
                break;
                
            case 2:
                temp = 0x0054;
                break;
                
            case 3:
                temp = 0x0007;
                break;
                
            default:
                temp = 0x0017;
                break;
            }
            
            ch[i] = (char)(ch[i]^temp);
        }
        
        return new String(ch);
    }
}
