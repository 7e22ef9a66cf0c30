package com.melralix.swing.event;

import com.melralix.server.MozillaBrowserCanvas;

import java.util.EventObject;

/**
 * Protocol request event; forwards stream callbacks for its channel to the browser canvas.
 */
public class ProtocolEvent extends EventObject {

  String url;
  int status = 0;
  int channelId = 0;
  int errorCode = 0;

  public static int REQUEST_OK = 0;
  public static int REQUEST_FAILED = 1;

  public ProtocolEvent(Object source, int status, String url, int channelId, int error) {
    super(source);
    this.url = url;
    this.status = status;
    this.channelId = channelId;
    this.errorCode = error;
  }

  public void onStartRequest(String url) {
    if (this.channelId == 0) return;
    MozillaBrowserCanvas mbc = (MozillaBrowserCanvas) source;
    mbc.protocolOnStartRequest(this.channelId, url);
  }

  public void onStopRequest(int status) {
    int myChannelId = this.channelId;
    this.channelId = 0;
    if (myChannelId == 0) return;
    MozillaBrowserCanvas mbc = (MozillaBrowserCanvas) source;
    mbc.protocolOnStopRequest(status, myChannelId);
  }

  public void onDataAvailable(byte[] data) {
    if (this.channelId == 0) return;
    MozillaBrowserCanvas mbc = (MozillaBrowserCanvas) source;
    mbc.protocolOnDataAvailable(data, this.channelId);
  }
  public String getURL(){
  	return this.url;
  }

}
