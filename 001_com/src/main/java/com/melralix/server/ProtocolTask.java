package com.melralix.server;

class ProtocolTask extends CanvasTask2 {
    int kind;
    int streamId;
    int stopReason;
    protected String protocol;
    protected String contentType;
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
    public boolean task(final TaskContext context) {
        final boolean forceSerialDispatch = (MozillaBrowserCanvas.debugMode != 0);
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (!forceSerialDispatch) {
            if (mozPointer != 0) {
                mozPointer = this.kind;
                if (forceSerialDispatch) {
                    return (mozPointer & 0x1) != 0x0;
                }
                switch (mozPointer) {
                    case 0: {
                        NativeMozillaLibrary.registerProtocol(((MozillaBrowserCanvas)super.owner).getMozPointer(), this.protocol);
                        return false;
                    }
                    case 1: {
                        NativeMozillaLibrary.protocolOnStart(((MozillaBrowserCanvas)super.owner).getMozPointer(), this.streamId, this.contentType);
                        return false;
                    }
                    case 2: {
                        NativeMozillaLibrary.protocolOnData(((MozillaBrowserCanvas)super.owner).getMozPointer(), this.streamId, this.data);
                        return false;
                    }
                    case 3: {
                        NativeMozillaLibrary.protocolOnStop(((MozillaBrowserCanvas)super.owner).getMozPointer(), this.streamId, this.stopReason);
                        return false;
                    }
                    default: {
                        break;
                    }
                }
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}
