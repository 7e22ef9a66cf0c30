/*
 * A style sheet: indexed rules, a rule count, a disabled flag, and adding rules.
 */
package com.melralix.swing.dom;

public interface IStyleSheet {

    IStyleRule getRule(int index);

    int rulesLength();

    boolean isDisabled();

    void setDisabled(boolean disabled);

    IStyleRule addRule(String selector, String style);
}
