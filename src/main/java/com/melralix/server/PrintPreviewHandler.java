package com.melralix.server;

import com.melralix.server.print.PrintPreviewJob;
import com.melralix.server.support.Placeholder;
import com.melralix.swing.IBrowserCanvas;

import javax.swing.JFrame;

/**
 * Helps manage the <code>components</code> comprising a Java print preview 
 * dialog.
 */  
class PrintPreviewHandler 
{
   /**
    * This mozilla instance.
    */
   private final MozillaBrowserCanvas owner;
   
   /**
    * The canvas showing the print preview, or null.
    */
   private MozillaBrowserCanvas canvas;
   
   /**
    * Lock guarding the preview canvas.
    */
   private final Placeholder lock;
   
   /**
    * Constructor for assigning the owner and setting local variables.
    */
   PrintPreviewHandler(MozillaBrowserCanvas owner) 
   {
      this.owner = owner;                  
      this.lock = new Placeholder();
   }
   
   /**
    * Sets the <code> browser</code> dimensions.
    *
    * @param width  the new width of the canvas
    * @param height the new height of the canvas
    */
   public void setCanvasSize(int width, int height)
   {
      synchronized (lock) {
         
         if (canvas != null) {
            
            canvas.setSize(width, height);
         }
      }
   }
   
   /**
    * Shows the print preview when none is shown, otherwise closes it.
    *
    * @return always 0
    */
   public int close()
   {
      synchronized (lock) {
         
         if (canvas == null) {            
            
            initCanvas();
                                    
            if (NativeMozillaLibrary.abortRequested) {
               
               releaseCanvas();
            }
         } else {
         
            releaseCanvas();
         }         
      }
      
      return 0;
   }

   /**
    * Creates a browser, adds the canvas to the frame, and returns the 
    * browser.
    *
    * @param showFrame flag indicating frame should be visible
    * @return the canvas instance
    */
   public IBrowserCanvas createBrowser(boolean showFrame) 
   {
      IBrowserCanvas canvas = createCanvas();

      // Add canvas to frame and set visibility.        
      if (showFrame) {
         
         JFrame frame = new JFrame();
         frame.setSize(owner.getComponent().getSize());
         frame.getContentPane().add(canvas.getComponent());
         frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
         frame.setVisible(true);
      }
      
      return canvas;
   }
   
   private MozillaBrowserCanvas createCanvas()
   {      
      MozillaBrowserCanvas canvas = BrowserFactory.createCanvas();

      PrintPreviewListener callback = new PrintPreviewListener(this, canvas);            
      PrintPreviewJob ppj = new PrintPreviewJob(
         MozillaBrowserCanvas.getPrinterMarginsOf(owner),
         MozillaBrowserCanvas.createPrinterJobFor(owner), 
         MozillaBrowserCanvas.getPrintAttributesOf(owner), callback);     
      ppj.execute();
      
      return canvas;
   }
   
   private void initCanvas()
   {      
      MozillaBrowserCanvas canvas = createCanvas();
      this.canvas = canvas; 

      canvas.setSize(owner.getSize());
      MozillaBrowserCanvas.getSwingWindowManagerOf(owner).setWindow(canvas);                       
   }
   
   private void releaseCanvas()
   {      
      MozillaBrowserCanvas canvas = this.canvas;
      this.canvas = null;      
                           
      MozillaBrowserCanvas.getSwingWindowManagerOf(owner).showWindow();
      BrowserFactory.disposeCanvas((IBrowserCanvas) canvas);
   }
   
   /**
    * @param handler the handler
    * @return the owner canvas of the handler
    */
   static MozillaBrowserCanvas getOwner(PrintPreviewHandler handler)
   {
      return handler.owner;
   }
}
