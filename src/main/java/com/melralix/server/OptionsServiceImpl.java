package com.melralix.server;

import com.melralix.swing.IOptionsService;

class OptionsServiceImpl implements IOptionsService
{
   /**
    * The mozilla entry point.
    */
   private final MozillaBrowserCanvas canvas;
   
   /**
    * Constructor, assigns the browser canvas.
    *
    * @param canvas the mozilla entry point
    */
   OptionsServiceImpl(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
      
   /**
    * @inheritDoc
    */
   public String getSaveDialogDirectory()
   {
      return canvas.getStatusText();
   }
   
   /**
    * @inheritDoc
    */
   public void setSaveDialogDirectory(String directory)
   {
      canvas.setStatusText(directory);
   }
   
   /**
    * @inheritDoc
    */
   public boolean isSuppressSecondClickEvent()
   {
      return MozillaBrowserCanvas.isFindDialogOpen(canvas);          
   }
   
   /**
    * @inheritDoc
    */
   public void setSuppressSecondClickEvent(boolean isSecondClick)
   {
      MozillaBrowserCanvas.setFindDialogOpen(canvas, isSecondClick);         
   }
}
