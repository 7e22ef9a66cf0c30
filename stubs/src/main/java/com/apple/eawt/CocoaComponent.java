// Stand-in for Apple's com.apple.eawt.CocoaComponent (a Mac OS X Java extension that no JDK or
// repository serves): the AWT component a native Cocoa view is placed in.
package com.apple.eawt;

import java.awt.Canvas;

/**
 * Unlike Apple's class, it declares no native-view methods.
 */
public abstract class CocoaComponent extends Canvas {
}
