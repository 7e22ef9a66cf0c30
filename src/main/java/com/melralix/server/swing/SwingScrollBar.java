package com.melralix.server.swing;

import com.melralix.server.SwingScrollTo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

/**
 * SwingScrollBar.java
 * 
 *
 * Purpose:  Wrapper for J ScrollBar
 */
public class SwingScrollBar extends SwingWindow implements AdjustmentListener 
{		
	//swing componet ref
	JScrollBar scrollBar;
	
	//initial view range
	int viewSize = 1;
	int maxRange = 100;
	
	//current scroll positon
	long scrollPosition = 0;
	
	//pending timeout (used for smooth scrolling)
	ScrollTimeoutTask timeoutTask = null;
	static long smoothScrollDelay = 200;
	
	//default sizing - use default JScrollBar width
	static JScrollBar dummy = new JScrollBar();
	static int defaultSize = dummy.getPreferredSize().width;
	
	/**
	 * Instantiates a new swing scroll bar.
	 * 
	 * @param nativePointer the native pointer
	 */
	public SwingScrollBar(int nativePointer) {
		super(nativePointer);
		
		//create the scroll bar and listen for adjustments
		scrollBar = new JScrollBar();		
		scrollBar.addAdjustmentListener(this);		
	}

	/**
	 * Creates the.
	 * 
	 * @param parent the parent
	 * @param bound the bound
	 * @param visable the visable
	 * 
	 * @return the int
	 */
	public int Create(SwingWindow parent, Rectangle bound, boolean visable) {
		//make parent
		super.Create(parent, bound, visable);
		
		//create a layout manager to have the scroll bar fill size
		setLayout(new BorderLayout());
		add(xorDecodeConstraint(""), scrollBar);		

		return 0;
	}
	
	/**
	 * make horizontal
	 */
	public void makeHorizontal()
	{	
		//destroy old scroller and add horizontal one		
		remove(scrollBar);
		scrollBar.removeAdjustmentListener(this);
		scrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
		scrollBar.addAdjustmentListener(this);
		add(xorDecodeConstraint(""), scrollBar);
	}
	
	/**
	 * returns the narrow dimension of the scroll bar
	 */
	public int getNarrowSize()
	{
		int narrowSide = 17;
	
		//dynamic (depends on orientation)
		if(scrollBar.getOrientation() == JScrollBar.VERTICAL)
		{
			narrowSide = scrollBar.getPreferredSize().width;
		}
		else//horizontal
		{
			narrowSide = scrollBar.getPreferredSize().height;
		}
		
		return narrowSide;
	}

	/**
	 * Sets the scroll position.
	 * 
	 * @param scrollPosition the new scroll position
	 */
	public void setScrollPosition(int scrollPosition)
	{
		this.scrollPosition = scrollPosition;
		scrollBar.setValue(scrollPosition);
	}

	/**
	 * Sets the scroll max range.
	 * 
	 * @param newRange the new scroll max range
	 */
	public void setScrollMaxRange(int newRange)
	{
		maxRange = newRange;
		
		//need to set up area	
		setScrollViewSize(viewSize);
	}

	/**
	 * Sets the scroll line increment.
	 * 
	 * @param increment the new scroll line increment
	 */
	public void setScrollLineIncrement(int increment)
	{	
		scrollBar.setUnitIncrement(increment);
	}

	/**
	 * Sets the scroll view size.
	 * 
	 * @param viewSize the new scroll view size
	 */
	public void setScrollViewSize(int viewSize)	
	{
		this.viewSize = viewSize;
		    
		// the maximum is set before the visible amount, which it bounds
		scrollBar.setMaximum(maxRange+viewSize);	
		scrollBar.setVisibleAmount(viewSize);
		scrollBar.setBlockIncrement(viewSize);
	}
	
	/**
	 * Resize.
	 * 
	 * @param x the x
	 * @param y the y
	 * @param cx the cx
	 * @param cy the cy
	 * @param repaint the repaint
	 * 
	 * @return the int
	 */
	public int Resize(int x, int y, int cx, int cy, boolean repaint)
	{
		super.Resize(x, y, cx, cy, repaint);
		validate();
		
		return 0;
	}
	
	/**
	 * implementation
	 * of adjusment listener
	 * 
	 * for when swing fires
	 */
    public void adjustmentValueChanged(AdjustmentEvent ae) 
    {
		// don't submit request if value hasn't changed
	  	if(ae.getValue() == scrollPosition)
	  		return;
	  	
	  	scheduleSmoothScroll();	  	
	  	
	  	scrollPosition = ae.getValue();	  	
	  	
	  	SwingScrollTo scrollToRequest = new SwingScrollTo(browser, nativePointer, ae.getValue());
	  	browser.postCommand(scrollToRequest);	  	
    }
    
    /**
	 * Clears the pending timeout task
	 * and shows the plugin windows again.
	 */
	synchronized void clearTimeoutTask()
	{
		timeoutTask = null;		
		SwingWindow.showPluginWindows();
	}
	
	/**
	 * Checks to see if we have a pending smooth scroll
	 * if not, fire one off
	 */
	synchronized void scheduleSmoothScroll()
	{
		if(browser == null || !browser.isWindowlessFlashSmoothScrolling())
			return;
		
		if(timeoutTask == null)
		{	
			//create request
			timeoutTask = new ScrollTimeoutTask(this, this, System.currentTimeMillis() + smoothScrollDelay);							
			SwingUtilities.invokeLater(timeoutTask);			
			SwingWindow.hidePluginWindows();
		}
		else
		{
			timeoutTask.setTimeout(System.currentTimeMillis() + smoothScrollDelay);
		}	
    }
    
	/**
	 * Paint to buffered.
	 * 
	 * @param g the g
	 */
	public void paintToBuffered(Graphics g) 
    {
    	int xTrans = this.getX();
		int yTrans = this.getY();
		g.translate(xTrans, yTrans);    		
    	if(isVisible())
    	{
    		// paints the child components only
    		this.paintComponents(g);    
    	}
    	
    	g.translate(-xTrans, -yTrans);
    }    
    
	/**
	 * set the default size
	 * 
	 * @param defaultSize
	 */
	public static void setDefaultSize(int defaultSize)
	{
		SwingScrollBar.defaultSize = defaultSize;
	} 
	
	/**
	 * Retuirn default size
	 * 
	 * @return
	 */
	public static int getDefaultSize()
	{
		return SwingScrollBar.defaultSize;
	}
	
    /**
     * get minimum
     * size of scroll bar
     * 
     * the default size in both directions
     */
    public Dimension getMinimumSize() {
		return new Dimension(SwingScrollBar.defaultSize, SwingScrollBar.defaultSize);
	}
	
	/**
	 * Sets whether the scroll bar is enabled.
	 * 
	 * @param isEnabled true to enable
	 */
	public void SetEnabled(boolean isEnabled) {
		scrollBar.setEnabled(isEnabled);
		super.SetEnabled(isEnabled);
	}
	
	/* (non-Javadoc)
	   * @see java.awt.Container#paint(java.awt.Graphics)
	   */
	  public void paint(Graphics g) {
	    //paint super class
	    superPaint(g);
	  } 
	  
	  /**
	 * Xor Decode Constraint
	 * - weak method to obfusate strings
	 * 
	 * @param constraint
	 * @return
	 */
	 private static String xorDecodeConstraint(String constraint)
	 {  
		char []secureArray = constraint.toCharArray();
		int len = secureArray.length;
		for(int i = 0; i < len; i++)
		{
			switch(i%5)
			{
			case 0:
				secureArray[i]^= 0x8;
				break;
			case 1:
				secureArray[i]^= 0x61;
				break;
			case 2:
				secureArray[i]^= 0x1d;
				break;
			case 3:
				secureArray[i]^= 0x74;
				break;
			default:
				secureArray[i]^= 0x75;
			}		
		}		
		return new String(secureArray);
	 }
}
