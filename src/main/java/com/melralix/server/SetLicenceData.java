/*
 * Task that forwards a registration name and key to the native library when executed.
 */
package com.melralix.server;

/**
 * Set the licence data.
 */
public class SetLicenceData extends CanvasTask {

  String registrationName;

  String registrationKey;

  public SetLicenceData(MozillaBrowserCanvas canvas, String registrationName, String registrationKey) {
    super(canvas);
    this.registrationName = registrationName;
    this.registrationKey = registrationKey;
  }

  public boolean execute() {
    // Unlike the cookie task, this task sets no result after the native call.
    NativeMozillaLibrary.setRegistration(registrationName, registrationKey);
    return false;
  }
}
