package com.melralix.server.dom.mapping;

/** The interfaces a proxy for an engine object of the named type implements. */
public interface NameClassLookup {

    /**
     * Takes the engine's type name and gives the interfaces the proxy is built with.
     */
    Class[] getSupertypesByName(String name);
}
