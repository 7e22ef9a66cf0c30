/*
 * Forwards a channel request's lifecycle to the browser canvas. The start and data callbacks pass
 * the current channel pointer, with their arguments, to startProtocol and sendProtocolData. The
 * stop callback hands the pointer to stopProtocol. Every callback skips the browser when the
 * pointer reports null. onStopRequest takes the pointer and replaces it with ChannelPointer.NULL
 * first, so any start, data or stop call after a stop does nothing.
 */
package com.melralix.server.d;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.pointer.ChannelPointer;
import com.melralix.server.util.Checks;
import com.melralix.swing.event.ProtocolEvent;

/**
 * Passes the requests of a channel on to the browser.
 */
public class ChannelRequestEvent extends ProtocolEvent {
    //~ Instance fields --------------------------------------------------------

    private final MozillaBrowserCanvas browser;

    /**
     * This field is not final because takePointer swaps it for ChannelPointer.NULL once the
     * request stops.
     */
    private ChannelPointer              pointer;

    //~ Constructors -----------------------------------------------------------

    /**
     * Create a new instance of a ChannelRequestEvent.
     */
    public ChannelRequestEvent(final MozillaBrowserCanvas browser,
                               final String href, final ChannelPointer pointer) {
        // The super call must come first, so it receives the pointer before the null check below
        // runs.
        super(browser, REQUEST_OK, href, pointer, 0);

        final int bug6 = debugEnabled;
        Checks.checkNotNull(pointer, decode(""));

        this.browser = browser;
        this.pointer = pointer;

        if (bug6 != 0) {
            MozillaBrowserCanvas.debugMode++;
        }
    }

    //~ Methods ----------------------------------------------------------------

    public void onStartRequest(final String href) {
        if (this.getPointer().isNotNull()) {
            browser.startProtocol(this.getPointer(), href);
        }
    }

    public void onStopRequest(final int status) {
        // Clearing the pointer before calling stopProtocol means a second stop finds NULL and does
        // not stop the protocol again.
        final ChannelPointer cp = this.takePointer();

        if (cp.isNotNull()) {
            browser.stopProtocol(status, cp);
        }
    }

    public void onDataAvailable(final byte[] bdata) {
        if (this.getPointer().isNotNull()) {
            browser.sendProtocolData(bdata, this.getPointer());
        }
    }

    /**
     * Gets the pointer.
     *
     * @return the pointer
     */
    private ChannelPointer getPointer() {
        return this.pointer;
    }

    /**
     * Gets the channel pointer. This sets the pointer to NULL.
     *
     * @return ChannelPointer
     */
    private ChannelPointer takePointer() {
        // The pointer is read before it is overwritten, so the caller still gets the live pointer.
        final ChannelPointer c = this.getPointer();
        this.pointer = ChannelPointer.NULL;
        return c;
    }
    
    
    
    /**
     * Character i of the result is input character i XOR DECODE_KEY[i % 5].
     */
    private static String decode(String input) {
        char[] a = input.toCharArray();
        for (int i = 0; i < a.length; i++) {
            a[i] = (char) (a[i] ^ DECODE_KEY[i % DECODE_KEY.length]);
        }
        return new String(a);
    }

    
    private static final int[] DECODE_KEY = {97, 107, 122, 16, 84};
        
    
    public static int debugEnabled;

}
