/*
 * Forwards each range operation on a remote document range to a dispatcher instead of computing it
 * locally. Each method builds a GetDomDoc request from the shared canvas, this range's pointer, a
 * numeric code (all sixteen codes are distinct) and any arguments. It then passes the request to
 * the dispatcher. Getters read request.getResult() only after dispatch returns, so they depend on
 * the dispatcher having filled in the result by then.
 */
package com.melralix.dom.server;

import com.melralix.server.DomRequestDispatcher;
import com.melralix.server.GetDomDoc;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.pointer.RangePointer;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IRange;

public class DomRange implements IRange {

	/**
	 * Sent with every request so the dispatcher knows which range to act on; being final, a
	 * DomRange always addresses the same range.
	 */
	private final RangePointer myPointer;
	protected DomRequestDispatcher handler;
	protected MozillaBrowserCanvas canvas;

	/** creates a DomRange */
	public DomRange(RangePointer pointer, MozillaBrowserCanvas canvas, DomRequestDispatcher handler) {
		this.myPointer = pointer;
		this.handler = handler;
		this.canvas = canvas;
	}

	private RangePointer getPointer() {
		return myPointer;
	}

	protected void finalize() throws Throwable {
		// Runs on the finalizer thread when the collector reclaims this object, sending one
		// request under code 415 for this pointer before super.finalize() runs.
		GetDomDoc request = new GetDomDoc(false, canvas, getPointer(), 415);
		handler.dispatch(request);
		super.finalize();
	}

	/** sets the start docContainer */
	public void setStart(IElement docContainer, int offset) {
		// The cast requires docContainer to be this package's Element: any other IElement
		// implementation throws ClassCastException, and null throws NullPointerException, both
		// before anything is dispatched; the other element-taking methods share this rule.
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 407, ((Element) docContainer).getElementPointer(), offset);
		handler.dispatch(request);
	}

	public void setStartBefore(IElement docContainer) {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 409, ((Element) docContainer).getElementPointer());
		handler.dispatch(request);
	}

	public void setStartAfter(IElement docContainer) {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 410, ((Element) docContainer).getElementPointer());
		handler.dispatch(request);
	}

	public void setEnd(IElement docContainer, int offset) {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 411, ((Element) docContainer).getElementPointer(), offset);
		handler.dispatch(request);
	}

	public void setEndBefore(IElement docContainer) {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 412, ((Element) docContainer).getElementPointer());
		handler.dispatch(request);
	}

	public void setEndAfter(IElement docContainer) {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 408, ((Element) docContainer).getElementPointer());
		handler.dispatch(request);
	}

	public void collapse(boolean toStart) {
		// Passes toStart as the request argument in place of an element pointer.
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 413, toStart);
		handler.dispatch(request);
	}

	public void deleteContents() {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 406);
		handler.dispatch(request);
	}

	public void surroundContents(IElement docContainer) {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 405, ((Element) docContainer).getElementPointer());
		handler.dispatch(request);
	}

	public String toString() {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 400);
		handler.dispatch(request);
		// The result is read only after dispatch returns; the cast assumes the dispatcher stored a
		// String, and a null result is returned as null.
		return (String) request.getResult();
	}

	//getters
	public IElement getStartContainer() {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 404);
		handler.dispatch(request);
		return (IElement) request.getResult();
	}

	public IElement getEndContainer() {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 402);
		handler.dispatch(request);
		return (IElement) request.getResult();
	}

	public int getStartOffset() {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 403);
		handler.dispatch(request);
		// Unboxing throws NullPointerException if no result was stored and ClassCastException if
		// it is not an Integer.
		return ((Integer) request.getResult()).intValue();
	}

	public int getEndOffset() {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 401);
		handler.dispatch(request);
		return ((Integer) request.getResult()).intValue();
	}

	public IElement getCommonAncestorContainer() {
		GetDomDoc request = new GetDomDoc(canvas, getPointer(), 414);
		handler.dispatch(request);
		return (IElement) request.getResult();
	}

}
