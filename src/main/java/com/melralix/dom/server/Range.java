package com.melralix.dom.server;

import com.melralix.server.ControlQueue;
import com.melralix.server.GetDomDoc;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IRange;

/**
 * This class is the server-side of a IRange type object
 * It communicates with the BrowserCanvas to get/set values
 */
public class Range implements IRange {
	/** The index of the range on the client side */
	private int Pointer;
	/** The queue to place request in */
	protected ControlQueue controls;
	/** The browser instance */
	protected MozillaBrowserCanvas browser;
	
	/** Constructor for Range
	 * @param pointer The pointer for the range
	 * @param browser The browser instance
	 * @param controls The Queue to place request in
	 */
	public Range(int pointer, MozillaBrowserCanvas browser, ControlQueue controls) {
		this.Pointer = pointer;
		this.controls = controls;
		this.browser = browser;
	}

	/** (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable {
		// Ensure to free the internal range on the client.
		// Since this is in the finalize method, the memory will only get freed
		// when the garbage collector collects and calls the finalize method
		// for this object.
		GetDomDoc myThread = new GetDomDoc(false, browser, this.Pointer, 415);
		controls.schedule(myThread);
		super.finalize();
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#setStart(com.melralix.swing.dom.IElement, int)
	 */
	public void setStart(IElement element, int startoffset) {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 407, ((Element)element).Pointer, startoffset);
		controls.schedule(myThread);
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#setStartBefore(com.melralix.swing.dom.IElement)
	 */
	public void setStartBefore(IElement element) {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 409, ((Element)element).Pointer);
		controls.schedule(myThread);
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#setStartAfter(com.melralix.swing.dom.IElement)
	 */
	public void setStartAfter(IElement element) {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 410, ((Element)element).Pointer);
		controls.schedule(myThread);
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#setEnd(com.melralix.swing.dom.IElement, int)
	 */
	public void setEnd(IElement element, int endoffset) {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 411, ((Element)element).Pointer, endoffset);
		controls.schedule(myThread);
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#setEndBefore(com.melralix.swing.dom.IElement)
	 */
	public void setEndBefore(IElement element) {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 412, ((Element)element).Pointer);
		controls.schedule(myThread);
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#setEndAfter(com.melralix.swing.dom.IElement)
	 */
	public void setEndAfter(IElement element) {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 408, ((Element)element).Pointer);
		controls.schedule(myThread);
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#collapse(boolean)
	 */
	public void collapse(boolean toStart) {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 413, toStart);
		controls.schedule(myThread);
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#deleteContents()
	 */
	public void deleteContents() {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 406);
		controls.schedule(myThread);
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#surroundContents(com.melralix.swing.dom.IElement)
	 */
	public void surroundContents(IElement element) {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 405, ((Element)element).Pointer);
		controls.schedule(myThread);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 400);
		controls.schedule(myThread);
		return (String)myThread.getResult();
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#getStartContainer()
	 */
	public IElement getStartContainer() {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 404);
		controls.schedule(myThread);
		return (IElement)myThread.getResult();
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#getEndContainer()
	 */
	public IElement getEndContainer() {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 402);
		controls.schedule(myThread);
		return (IElement)myThread.getResult();
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#getStartOffset()
	 */
	public int getStartOffset() {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 403);
		controls.schedule(myThread);
		return ((Integer)myThread.getResult()).intValue();
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#getEndOffset()
	 */
	public int getEndOffset() {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 401);
		controls.schedule(myThread);
		return ((Integer)myThread.getResult()).intValue();
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IRange#getCommonAncestorContainer()
	 */
	public IElement getCommonAncestorContainer() {
		GetDomDoc myThread = new GetDomDoc(browser, this.Pointer, 414);
		controls.schedule(myThread);
		return (IElement)myThread.getResult();
	}
}
