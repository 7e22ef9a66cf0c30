/*
 * Wraps a browser-side DOM range, identified by a RangePointer, behind the IRange interface. Each
 * method builds a GetDomDoc command from the canvas, the pointer, a numeric operation code and any
 * arguments, then hands it to the CommandQueue through runNow. Query methods read getResult right
 * after runNow returns, so they depend on the command having completed by then. Node arguments
 * must be Element instances, because their node pointers are what gets sent.
 */
package com.melralix.dom.server;

import com.melralix.server.GetDomDoc;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.CommandQueue;
import com.melralix.server.pointer.RangePointer;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IRange;

public class DomRange implements IRange {

	/**
	 * Handle to the range on the browser side; every command this class issues is addressed by it.
	 */
	private final RangePointer pointer;
	protected CommandQueue channel;
	protected MozillaBrowserCanvas canvas;

	public DomRange(RangePointer pointer, MozillaBrowserCanvas canvas, CommandQueue channel) {
		this.pointer = pointer;
		this.channel = channel;
		this.canvas = canvas;
	}

	private RangePointer getPointer() {
		return pointer;
	}

	/**
	 * Runs when the garbage collector reclaims this object, sending one last command for the
	 * pointer. Unlike the other calls it passes false as the first constructor argument.
	 */
	@Override
	protected void finalize() throws Throwable {
		GetDomDoc getter = new GetDomDoc(false, canvas, getPointer(), 415);
		channel.runNow(getter);
		super.finalize();
	}

	/**
	 * A node that is not an Element fails the cast with ClassCastException, and a null node fails
	 * with NullPointerException, before any command is queued.
	 */
	public void setStart(IElement a_node, int Offset) {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 407, ((Element)a_node).getNodePointer(), Offset);
		channel.runNow(getter);
	}
	public void setStartBefore(IElement a_node) {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 409, ((Element)a_node).getNodePointer());
		channel.runNow(getter);
	}
	public void setStartAfter(IElement a_node) {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 410, ((Element)a_node).getNodePointer());
		channel.runNow(getter);
	}
	public void setEnd(IElement a_node, int Offset) {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 411, ((Element)a_node).getNodePointer(), Offset);
		channel.runNow(getter);
	}
	public void setEndBefore(IElement a_node) {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 412, ((Element)a_node).getNodePointer());
		channel.runNow(getter);
	}
	public void setEndAfter(IElement a_node) {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 408, ((Element)a_node).getNodePointer());
		channel.runNow(getter);
	}
	public void collapse(boolean toStart) {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 413,toStart);
		channel.runNow(getter);
	}
	public void deleteContents() {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 406);
		channel.runNow(getter);
	}
	public void surroundContents(IElement newParent) {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 405, ((Element)newParent).getNodePointer());
		channel.runNow(getter);
	}
	/**
	 * The result is cast to String, so a result of any other type throws ClassCastException.
	 */
	public String toString() {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 400);
		channel.runNow(getter);
		return (String)getter.getResult();
	}
	public IElement getStartContainer() {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 404);
		channel.runNow(getter);
		return (IElement)(getter.getResult());
	}
	public IElement getEndContainer() {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 402);
		channel.runNow(getter);
		return (IElement)(getter.getResult());
	}
	/**
	 * The result is unboxed from Integer, so a null result throws NullPointerException.
	 */
	public int getStartOffset() {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 403);
		channel.runNow(getter);
		return (Integer)getter.getResult();
	}
	public int getEndOffset() {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 401);
		channel.runNow(getter);
		return (Integer)getter.getResult();
	}
	public IElement getCommonAncestorContainer() {
		GetDomDoc getter = new GetDomDoc(canvas, getPointer(), 414);
		channel.runNow(getter);
		return (IElement)(getter.getResult());
	}
}
