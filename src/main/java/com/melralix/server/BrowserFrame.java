/*
 * Top-level window that hosts one browser canvas and follows its window events. A new-window
 * request opens another BrowserFrame around the popup canvas, a destroy event closes this frame,
 * and a resize event sizes the frame to match. TitleChangeListener keeps the frame title in step
 * with the page. Closing hides the frame, disposes the canvas through BrowserFactory and defers
 * the frame's own disposal to a DisposeTask on the event thread.
 */
package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.event.WindowEvent;
import com.melralix.swing.event.WindowListener;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class BrowserFrame extends JFrame
    implements WindowListener
{

    /**
     * The constructor ends by making the frame visible, so creating a BrowserFrame is enough to
     * open a window.
     */
    BrowserFrame(IBrowserCanvas parentCanvas, IBrowserCanvas browserCanvas)
    {
        super(xorDecode(""));
        width = 600;
        height = 400;
        canvas = browserCanvas;
        getContentPane().setLayout(new BorderLayout());
        addWindowListener(new WindowCloseListener(this));
        canvas.addWindowListener(this);
        canvas.addBrowserListener(new TitleChangeListener(this));
        getContentPane().add(xorDecode(""), canvas.getComponent());

        // Both here and in onWindowResize the frame is 16 pixels taller than the stored height;
        // with the 600 by 400 defaults the frame is 600 by 416.
        setSize(width, height + 16);
        setVisible(true);

    }

    public void closeFrame()
    {
        setVisible(false);
        BrowserFactory.disposeCanvas(canvas);
        // The field is cleared only after BrowserFactory has disposed the canvas. The JFrame
        // itself is disposed later through invokeLater rather than inside this call.
        canvas = null;
        SwingUtilities.invokeLater(new DisposeTask(this));
    }

    public void onNewWindow(WindowEvent windowevent)
    {
        new BrowserFrame(canvas, windowevent.getPopupBrowser());
    }

    public void onWindowDestroy(WindowEvent windowevent)
    {
        closeFrame();
    }

    public void onWindowResize(WindowEvent windowevent)
    {
        width = windowevent.getWidth();
        height = windowevent.getHeight();

        setSize(width, height + 16);
        validate();
    }

    IBrowserCanvas canvas;
    private int width;
    private int height;



    /**
     * Each char is XORed with a key chosen by its index modulo 5, so the key cycles every five
     * chars. The output has the input's length, and applying the function twice returns the input.
     */
    private static String xorDecode(final String s)
    {
        char[] ac = s.toCharArray();
        for (int i = 0, j = ac.length; i < j; i++) {
            final int k;
            switch (i % 5) {
                case 0: // '\0'
                    k = 101;
                    break;

                case 1: // '\001'
                    k = 85;
                    break;

                case 2: // '\002'
                    k = 95;
                    break;

                case 3: // '\003'
                    k = 84;
                    break;

                default:
                    k = 85;
                    break;
            }
            ac[i] ^= k;
        }

        return new String (ac);
    }
}
