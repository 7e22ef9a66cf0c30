package com.melralix.server.dom.mapping;

/** Tells whether a parameter type is a DOM interface whose values go to the engine as pointers. */
public interface TypeMatcher {

    boolean supports(Class type);
}
