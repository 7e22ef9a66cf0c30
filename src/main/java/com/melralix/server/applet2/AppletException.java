/*
 * Unchecked exception that wraps failures while loading or instantiating an applet class, so
 * callers need no throws clause.
 */
package com.melralix.server.applet2;

public class AppletException
  extends RuntimeException
{
  public AppletException() {}
  
  public AppletException(String message)
  {
    super(message);
  }
  
  public AppletException(Throwable cause)
  {
    super(cause);
  }
  
  public AppletException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
