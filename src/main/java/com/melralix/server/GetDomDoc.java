/*
 * Carries one range operation, chosen by a code from 400 to 414, together with the node, offset or
 * flag that operation needs. execute hands the task to callDoDOMTask with the canvas's tree lock
 * and whether the caller is on the Swing event thread, then returns false. When e() is called it
 * runs the operation against the native range and stores the value through setResult. Every
 * constructor chains down to the three-argument one, and fields an operation does not use keep
 * their defaults: a null node, a zero offset and a false flag.
 */
package com.melralix.server;

import com.melralix.dom.server.Element;
import com.melralix.server.pointer.NodePointer;
import com.melralix.server.pointer.RangePointer;

import javax.swing.SwingUtilities;

/**
 * One operation on a range of a page. The engine runs it on its own thread: it calls
 * {@link NativeMozillaLibrary#doDOMTask(GetDomDoc)}, which comes back to {@link #e()}.
 */
public class GetDomDoc extends CanvasTask {

    private final RangePointer range;

    /**
     * Operation code checked in e(). Any value outside 400 to 414 releases the range pointer.
     */
    private final int operation;

    /**
     * Target node for 405 and for 407 to 412. Only the node-taking constructors set it.
     */
    private NodePointer node;

    /**
     * Offset within node for 407 (setRangeStart) and 411 (setRangeEnd). It stays zero unless the
     * five-argument constructor set it.
     */
    private int offset;

    /**
     * Value passed to collapseRange for operation 413.
     */
    private boolean flag;

    public GetDomDoc(boolean release, MozillaBrowserCanvas canvas, RangePointer range, int operation) {
        this(canvas, range, operation);
    }

    public GetDomDoc(MozillaBrowserCanvas canvas, RangePointer range, int operation) {
        super(canvas);
        this.range = range;
        this.operation = operation;
    }

    public GetDomDoc(MozillaBrowserCanvas canvas, RangePointer range, int operation, NodePointer node) {
        this(canvas, range, operation);
        this.node = node;
    }

    public GetDomDoc(MozillaBrowserCanvas canvas, RangePointer range, int operation, NodePointer node, int offset) {
        this(canvas, range, operation, node);
        this.offset = offset;
    }

    public GetDomDoc(MozillaBrowserCanvas canvas, RangePointer range, int operation, boolean flag) {
        this(canvas, range, operation);
        this.flag = flag;
    }

    public boolean execute() {
        // The native call receives the tree lock and whether this thread is the Swing event
        // thread. The operation's value comes back later through e() and setResult, not from this
        // method.
        NativeMozillaLibrary.callDoDOMTask(this, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread(), false);
        return false;
    }

    /**
     * Wraps a node pointer returned by the engine as an Element bound to this canvas and its
     * command queue. Operations 402, 404 and 414 use it for the containers they return.
     */
    private Element element(NodePointer container) {
        return new Element(container, canvas, canvas.commandQueue);
    }

    /** Runs the operation; the result is the value it reads, or null. */
    void e() {
        // Stays null for the operations that only change the range (405 to 413) and for the
        // release default.
        Object result = null;
        switch (operation) {
        case 400:
            result = NativeMozillaLibrary.rangeToString(range);
            break;
        case 401:
            // Offsets are boxed as Integer so that every result fits the single Object slot. For
            // example, an end offset of 7 yields Integer 7.
            result = new Integer(NativeMozillaLibrary.getRangeEndOffset(range));
            break;
        case 402:
            result = element(NativeMozillaLibrary.getRangeEndContainer(range));
            break;
        case 403:
            result = new Integer(NativeMozillaLibrary.getRangeStartOffset(range));
            break;
        case 404:
            result = element(NativeMozillaLibrary.getRangeStartContainer(range));
            break;
        case 405:
            NativeMozillaLibrary.surroundRangeContents(range, node);
            break;
        case 406:
            NativeMozillaLibrary.deleteRangeContents(range);
            break;
        case 407:
            NativeMozillaLibrary.setRangeStart(range, node, offset);
            break;
        case 408:
            NativeMozillaLibrary.setRangeEndAfter(range, node);
            break;
        case 409:
            NativeMozillaLibrary.setRangeStartBefore(range, node);
            break;
        case 410:
            NativeMozillaLibrary.setRangeStartAfter(range, node);
            break;
        case 411:
            NativeMozillaLibrary.setRangeEnd(range, node, offset);
            break;
        case 412:
            NativeMozillaLibrary.setRangeEndBefore(range, node);
            break;
        case 413:
            NativeMozillaLibrary.collapseRange(range, flag);
            break;
        case 414:
            result = element(NativeMozillaLibrary.getRangeAncestorContainer(range));
            break;
        // Any code outside 400 to 414 takes this branch, releases the native range pointer and
        // yields null.
        default:
            NativeMozillaLibrary.releaseRangePointer(range);
        }
        // Reached on every branch, so a result, possibly null, is set for every operation.
        setResult(result);
    }
}
