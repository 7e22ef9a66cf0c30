// Stand-in for the W3C DOM Level 2 HTML bindings (org.w3c.dom.html2), which no Maven repository
// serves: only the interfaces and members this project calls.
package org.w3c.dom.html2;

public interface HTMLTableSectionElement extends HTMLElement {
}
