/*
 * Produces IAppletLoadingPanel objects through a single factory method.
 */
package com.melralix.swing.applet;

public interface IAppletLoadingPanelFactory {

    IAppletLoadingPanel createNewAppletLoadingPanel();
}
