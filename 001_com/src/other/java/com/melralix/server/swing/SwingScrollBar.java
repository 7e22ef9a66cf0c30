package com.melralix.server.swing;

import com.melralix.server.StartPaint;
import com.melralix.server.SwingScrollTo;
import com.melralix.server.swing.drawtypes.DrawQueueItem;
import com.melralix.server.swing.theme.SwingScrollbarTheme;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

public class SwingScrollBar extends SwingWindow implements AdjustmentListener {
  JScrollBarPaintable paintable;
  int visibleAmount = 1;
  int maxRange = 100;
  
  long lastScrollPosition = 0;
  SmoothScrollTask scrollTask = null;
  static long smoothScrollDelay = 200;
  static JScrollBar sizeProbe = new JScrollBar();
  static int defaultSize = sizeProbe.getPreferredSize().width;

  public SwingScrollBar(int tp) {
    super(tp);
    paintable = new JScrollBarPaintable(this);
    paintable.addAdjustmentListener(this);
  }

  public int Create(SwingWindow parent, java.awt.Rectangle bounds, boolean focus) {
    super.Create(parent, bounds, focus);
    setLayout(new BorderLayout());
    add(decodeXor(""), paintable);
    return 0;
  }

  public void makeHorizontal() {
    remove(paintable);
    paintable.removeAdjustmentListener(this);
    paintable = new JScrollBarPaintable(JScrollBar.HORIZONTAL, this);
    paintable.addAdjustmentListener(this);
    add(decodeXor(""), paintable);
  }

  public int getNarrowSize() {
    if(paintable.getOrientation() == JScrollBar.VERTICAL) {
      return paintable.getPreferredSize().width;
    }
    return paintable.getPreferredSize().height;
  }

  public void setScrollPosition(int pos) {
    lastScrollPosition = pos;
    paintable.setValue(pos);
  }

  public void setScrollMaxRange(int pos) {
    maxRange = pos;
    setScrollViewSize(visibleAmount);
  }

  public void setScrollLineIncrement(int pos) {
    paintable.setUnitIncrement(pos);
  }

  public void setScrollViewSize(int pos) {
    visibleAmount = pos;
    paintable.setMaximum(maxRange+visibleAmount);
    paintable.setVisibleAmount(visibleAmount);
    paintable.setBlockIncrement(visibleAmount);
  }

  public int Resize(int x, int y, int w, int h, boolean useTimer) {
    super.Resize(x, y, w, h, useTimer);
    validate();
    return 0;
  }

  public void adjustmentValueChanged(AdjustmentEvent ev) {
    if(ev.getValue() != lastScrollPosition) {
      scheduleSmoothScroll();
      lastScrollPosition = ev.getValue();
      SwingScrollTo to = null;
      to = new SwingScrollTo(canvas, handle, ev.getValue());
      canvas.scheduleControl(to);
    }
  }

  synchronized void clearScrollTask() {
    scrollTask = null;
    SwingWindow.smoothScrollFinished();
  }

  synchronized void scheduleSmoothScroll() {
    if(canvas != null && canvas.smoothFlashScrolling) {
      if(scrollTask != null) {
        scrollTask.setTimeout(System.currentTimeMillis()+smoothScrollDelay);
      } else {
        scrollTask = new SmoothScrollTask(this, this, System.currentTimeMillis()+smoothScrollDelay);
        SwingUtilities.invokeLater(scrollTask);
        SwingWindow.smoothScrollStarted();
      }
    }
  }

  public void paintToBuffered(Graphics g) {
    int x = getX(), y = getY();
    g.translate(x,y);
    if(isVisible()) {
      paintComponents(g);
    }
    g.translate(-x,-y);
  }

  public static void setDefaultSize(int newDefaultSize) {
    defaultSize = newDefaultSize;
  }

  public static int getDefaultSize() {
    return defaultSize;
  }

    /**
     * Returns the container's minimum size.
     */
    public java.awt.Dimension getMinimumSize() {
      return new java.awt.Dimension(defaultSize, defaultSize);
    }

  public void SetEnabled(boolean e) {
    paintable.setEnabled(e);
    super.SetEnabled(e);
  }

  public void paint(Graphics g) {
    Rectangle clip = g.getClipRect();
    drawQueue.clear();
    painting = true;
    Object treeLock = getTreeLock();
    new StartPaint(canvas, clip, this.handle, this, g, 
                   owner, treeLock).task(null);
    if(clearPending) {
      drawQueue.clear();
    }
    painting = false;

    int i, max;
    Point loc = new Point(0,0);
    for(i=0, max=drawQueue.size(); i<max; ++i) {
      DrawQueueItem di = (DrawQueueItem)drawQueue.elementAt(i);
      if(di instanceof SwingScrollbarTheme) {
	((SwingScrollbarTheme)di).setScrollbar(paintable);
	di.draw(g, loc);
	((SwingScrollbarTheme)di).setScrollbar(null);
      } else {
	di.draw(g, loc);
      }
    }
    drawQueue.clear();
    for(i=0, max=overlayQueue.size(); i<max; ++i) {
      DrawQueueItem di = (DrawQueueItem)overlayQueue.elementAt(i);
      di.draw(g, loc);
    }
  }

  private static String decodeXor(String s) {
    char[] b = s.toCharArray();
    int c = b.length;
    int i;
    for(i=0; i<c; ++i) {
      switch(i % 5) {
      case 0:
        b[i] = (char)(b[i] ^ 64);
        break;
      case 1:
        b[i] = (char)(b[i] ^ 86);
        break;
      case 2:
        b[i] = (char)(b[i] ^ 70);
        break;
      case 3:
        b[i] = (char)(b[i] ^ 115);
        break;
      default:
        b[i] = (char)(b[i] ^ 78);
      }
    }
    return new String(b);
  }
}
