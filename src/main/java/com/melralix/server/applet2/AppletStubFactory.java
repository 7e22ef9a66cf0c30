package com.melralix.server.applet2;

import com.melralix.server.applet2.js.JSRuntimeContext;

/**
 * Makes the stub of a plug-in instance's applet: its parameters and bases from the descriptor,
 * a context that shows documents in the page and gives the page's script object.
 */
class AppletStubFactory
{
  private final AppletDescriptor descriptor;
  private final AppletDocumentShower documentShower;
  private final JSRuntimeContext jsContext;

  public AppletStubFactory(AppletDescriptor descriptor, AppletDocumentShower documentShower, JSRuntimeContext jsContext)
  {
    this.descriptor = descriptor;
    this.documentShower = documentShower;
    this.jsContext = jsContext;
  }

  /**
   * Each call gives a new stub, starting inactive, with a new context.
   */
  public AppletStubImpl createStub()
  {
    return new AppletStubImpl(this.descriptor, new AppletContextAdapter(this.documentShower, this.jsContext));
  }
}
