/*
 * A style rule: its selector, its full CSS text, and reads and writes of single properties.
 */
package com.melralix.swing.dom;

public interface IStyleRule {

    String getSelectorText();

    String getCSSText();

    String getProperty(String property);

    void setProperty(String property, String value);
}
