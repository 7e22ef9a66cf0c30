package com.melralix.server.dom.mapping;

/** Names the DOM interfaces for the engine's calls. */
public interface ClassNameMap {

    /**
     * The name the engine knows this DOM interface type by.
     */
    String getName(Class type);
}
