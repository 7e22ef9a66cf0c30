/*
 * Builds the component shown while an applet loads, labelled with the applet's name.
 */
package com.melralix.swing.applet;

import java.awt.Component;

public interface IAppletLoadingPanel {

    Component createLoadingPanel();

    void setAppletName(String name);
}
