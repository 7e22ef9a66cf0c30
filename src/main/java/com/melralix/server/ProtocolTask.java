/*
 * Canvas task carrying one step of a custom protocol exchange to the native library: registering a
 * protocol name, or starting, feeding or stopping a stream identified by an integer id. Each
 * constructor fills only the fields its step needs and sets kind, which execute switches on. For
 * the stream steps the id is wrapped in a new ChannelPointer on each call. execute returns false
 * after a native call and true without one while the canvas lacks a native pointer.
 */
package com.melralix.server;

import com.melralix.server.pointer.ChannelPointer;
import com.melralix.server.pointer.MozillaPointer;

class ProtocolTask extends CanvasTask {
    /**
     * 0 registers protocol, 1 starts a stream with contentType, 2 delivers data, 3 stops with
     * stopReason; the byte-array constructor sets 2 even though it is written after the stop
     * constructor.
     */
    int kind;
    int streamId;
    int stopReason;
    protected String protocol;
    protected String contentType;
    /**
     * Null for every kind except 2; likewise protocol is set only for kind 0 and contentType only
     * for kind 1.
     */
    byte[] data;
    
    public ProtocolTask(final MozillaBrowserCanvas owner, final String protocol) {
        super(owner);
        this.protocol = protocol;
        this.kind = 0;
    }
    
    public ProtocolTask(final MozillaBrowserCanvas owner, final int streamId, final String contentType) {
        super(owner);
        this.streamId = streamId;
        this.contentType = contentType;
        this.kind = 1;
    }
    
    public ProtocolTask(final MozillaBrowserCanvas owner, final int streamId, final int stopReason) {
        super(owner);
        this.streamId = streamId;
        this.stopReason = stopReason;
        this.kind = 3;
    }
    
    public ProtocolTask(final MozillaBrowserCanvas owner, final int streamId, final byte[] data) {
        super(owner);
        this.streamId = streamId;
        this.data = data;
        this.kind = 2;
    }
    
    @Override
    public boolean execute() {
        final boolean forceSerialDispatch = (MozillaBrowserCanvas.debugMode != 0);
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (!forceSerialDispatch) {
            if (mozPointer.isNotNull()) {
                int kind = this.kind;
                if (forceSerialDispatch) {
                    return (kind & 1) != 0;
                }
                switch (kind) {
                    case 0: {
                        NativeMozillaLibrary.registerProtocol(canvas.getNativePointer(), this.protocol);
                        return false;
                    }
                    case 1: {
                        NativeMozillaLibrary.protocolOnStart(canvas.getNativePointer(), new ChannelPointer(this.streamId), this.contentType);
                        return false;
                    }
                    case 2: {
                        NativeMozillaLibrary.protocolOnData(canvas.getNativePointer(), new ChannelPointer(this.streamId), this.data);
                        return false;
                    }
                    case 3: {
                        NativeMozillaLibrary.protocolOnStop(canvas.getNativePointer(), new ChannelPointer(this.streamId), this.stopReason);
                        return false;
                    }
                    default: {
                        break;
                    }
                }
            }
            // A kind outside 0 to 3 leaves the switch without a native call and also returns true.
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}
