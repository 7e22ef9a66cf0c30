/*
 * Carries a protocol request's URL, status, error code and channel, and relays stream callbacks
 * for that channel to the MozillaBrowserCanvas that is the event's source. onStartRequest and
 * onDataAvailable forward only while a channel is held. onStopRequest forwards once and then
 * clears the channel, after which every callback does nothing.
 */
package com.melralix.swing.event;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.pointer.ChannelPointer;

import java.util.EventObject;

/**
 * Protocol request event; forwards stream callbacks for its channel to the browser canvas.
 */
public class ProtocolEvent extends EventObject {

  String url;
  int status = 0;
  ChannelPointer channel;
  int errorCode = 0;

  public static int REQUEST_OK = 0;
  public static int REQUEST_FAILED = 1;

  public ProtocolEvent(Object source, int status, String url, ChannelPointer channel, int error) {
    super(source);
    this.url = url;
    this.status = status;
    this.channel = channel;
    this.errorCode = error;
  }

  public void onStartRequest(String url) {
    if (this.channel == null) return;
    // The cast requires the source to be a MozillaBrowserCanvas; any other source throws
    // ClassCastException.
    MozillaBrowserCanvas mbc = (MozillaBrowserCanvas) source;
    mbc.startProtocol(this.channel, url);
  }

  public void onStopRequest(int status) {
    ChannelPointer myChannel = this.channel;
    // The channel is cleared before forwarding, so a second stop call or any later data is
    // dropped.
    this.channel = null;
    if (myChannel == null) return;
    MozillaBrowserCanvas mbc = (MozillaBrowserCanvas) source;
    mbc.stopProtocol(status, myChannel);
  }

  public void onDataAvailable(byte[] data) {
    if (this.channel == null) return;
    MozillaBrowserCanvas mbc = (MozillaBrowserCanvas) source;
    mbc.sendProtocolData(data, this.channel);
  }
  public String getURL(){
  	return this.url;
  }

}
