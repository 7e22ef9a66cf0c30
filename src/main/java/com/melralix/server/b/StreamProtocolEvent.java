package com.melralix.server.b;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.pointer.ChannelPointer;
import com.melralix.server.util.Preconditions;
import com.melralix.swing.event.ProtocolEvent;

/**
 * Chained convenience class for giving back data to a Channel.
 *
 * @see com.melralix.swing.event.ProtocolEvent
 */
public class StreamProtocolEvent extends ProtocolEvent {
    private final MozillaBrowserCanvas canvas;
    private ChannelPointer channel;
    public static int switchState;

    /**
     * Creates an instance.
     *
     * @param canvas  the BrowserCanvas applicable to this event
     * @param url     the URL
     * @param channel reference returned when the Channel was allocated by the server
     */
    public StreamProtocolEvent(MozillaBrowserCanvas canvas, String url,
            ChannelPointer channel) {
        super(canvas, ProtocolEvent.REQUEST_OK, url, channel, 0);
        int state = switchState;
        Preconditions.requireNonNull(channel, decode(""));
        this.canvas = canvas;
        this.channel = channel;
        if (state != 0) {
            Preconditions.flag++;
        }
    }

    /**
     * Chained interface to {@link MozillaBrowserCanvas#protocolStart(ChannelPointer, String)}.
     *
     * @param mimeType the MIME type of the resource
     */
    @Override 
    public void onStartRequest(String mimeType) {
        if(getChannel().isNotNull()) {
            canvas.startProtocol(getChannel(), mimeType);
        }
    }

    /**
     * Chained interface to {@link MozillaBrowserCanvas#protocolStop(int, ChannelPointer)}
     *
     * @param status the status code of the request
     */
    @Override 
    public void onStopRequest(int status) {
        ChannelPointer channelPtr = takeChannel();
        if(channelPtr.isNotNull()) {
            canvas.stopProtocol(status, channelPtr);
        }
    }

    /**
     * Chained interface to {@link MozillaBrowserCanvas#protocolData(byte[], ChannelPointer)}.
     *
     * @param data data to return
     */
    @Override 
    public void onDataAvailable(byte[] data) {
        if(getChannel().isNotNull()) {
            canvas.sendProtocolData(data, getChannel());
        }
    }

    private ChannelPointer getChannel() {
        return channel;
    }

    private ChannelPointer takeChannel() {
        ChannelPointer retval = getChannel();
        channel = ChannelPointer.NULL;
        return retval;
    }

    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0, length = chars.length; i < length; i++)
            chars[i] ^= i %5 == 0 ? 25 : i %5 == 1 ? 49 : i %5 == 2 ? 114 : i %5 == 3 ? 27 : 90;
        return new String(chars);
    }
}
