/*
 * A frame that hosts a popup browser canvas and shows itself from the constructor. It listens to
 * the canvas for window events and title changes and puts the canvas component in a BorderLayout.
 * A new-window event opens another such frame, a destroy event closes this one, and a resize sets
 * the frame to the reported size. close hides the frame, disposes the canvas through the factory,
 * clears the field and schedules the frame's disposal on the Swing event thread.
 */
package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.event.WindowEvent;
import com.melralix.swing.event.WindowListener;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class PopupBrowserNotifier extends JFrame implements WindowListener {
   IBrowserCanvas canvas;

   private int width = 600;
   private int height = 400;

   PopupBrowserNotifier(IBrowserCanvas parent, IBrowserCanvas popup) {
      super(decodeString(""));

      canvas = popup;

      getContentPane().setLayout(new BorderLayout());

      addWindowListener(new WindowCloseAdapter(this));

      canvas.addWindowListener(this);
      canvas.addBrowserListener(new TitleChangeAdapter(this));

      getContentPane().add(decodeString(""), canvas.getComponent());

      // Adds 16 pixels to the height, so the 600x400 default gives a 600x416 frame.
      setSize(width, height + 16);
      setVisible(true);
   }

   public void close() {
      setVisible(false);

      BrowserFactory.disposeCanvas(canvas);
      canvas = null;

      // invokeLater defers disposal to the event dispatch thread, after the current handler
      // returns.
      SwingUtilities.invokeLater(new DisposeTask(this));
   }

   public void onNewWindow(WindowEvent event) {
      // The new frame gets this frame's canvas as parent and the event's popup browser as its own
      // canvas.
      new PopupBrowserNotifier(canvas, event.getPopupBrowser());
   }

   public void onWindowDestroy(WindowEvent event) {
      close();
   }

   public void onWindowResize(WindowEvent event) {
      width = event.getWidth();
      height = event.getHeight();

      // For a reported 800x500 window the frame becomes 800x516, and validate lays the canvas out
      // again.
      setSize(width, height + 16);
      validate();
   }

   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      int len = chars.length;
      for (int i = 0; i < len; i++) {
         switch (i % 5) {
            case 0:
               chars[i] = (char) (chars[i] ^ 84);
               break;
            case 1:
               chars[i] = (char) (chars[i] ^ 87);
               break;
            case 2:
               chars[i] = (char) (chars[i] ^ 22);
               break;
            case 3:
               chars[i] = (char) (chars[i] ^ 24);
               break;
            case 4:
               chars[i] = (char) (chars[i] ^ 98);
         }
      }
      return new String(chars);
   }
}
