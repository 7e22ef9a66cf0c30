package com.melralix.server;

import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

class PrintTask2
  implements Runnable
{
  private final MozillaBrowserCanvas canvas;

  private final boolean silent;

  private final PrinterJob printerJob;

  PrintTask2(MozillaBrowserCanvas canvas, boolean silent, PrinterJob printerJob) {
    this.canvas = canvas;
    this.silent = silent;
    this.printerJob = printerJob;
  }

  public void run()
  {
    boolean serial = (MozillaBrowserCanvas.debugMode != 0);
    boolean approved = true;
    PrintRequestAttributeSet attributes = null;

    if ((serial) || (this.canvas != null)) {
      attributes = this.canvas.getPrintRequestAttributeSet();
    }
    boolean doPrint = this.silent;
    if (!serial)
    {
      // the print dialog is shown only when the flag is not set
      if (!doPrint)
      {
        if (attributes != null)
        {
          approved = this.printerJob.printDialog(attributes);
        }
        else {
          approved = this.printerJob.printDialog();
        }
      }
      doPrint = approved;
    }
    if (doPrint)
      try
      {
        if (attributes != null) {
          this.printerJob.print(attributes);
          if (!serial)
            return;
        }
        this.printerJob.print();
      }
      catch (Exception e)
      {
        // print failures are ignored
      }
  }
}
