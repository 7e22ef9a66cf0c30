package com.melralix.server.dom.mapping;

import com.melralix.server.dom.classes.TypeLookup;
import com.melralix.server.dom.classes.TypeNameRegistry;

/**
 * The DOM interfaces the engine's objects are seen through, from the tables of
 * {@link SignatureTypes}. The tables are built on the first DOM call, not when a canvas is made.
 */
public final class DomInterfaceRegistry implements ClassNameMap, NameClassLookup, TypeMatcher {

    /**
     * Created eagerly, but the tables inside are built only by types().
     */
    private static final DomInterfaceRegistry INSTANCE = new DomInterfaceRegistry();

    private SignatureTypes types;

    private TypeNameRegistry names;

    private TypeLookup lookup;

    private DomInterfaceRegistry() {
    }

    public static DomInterfaceRegistry getInstance() {
        return INSTANCE;
    }

    public TypeMatcher getConverters() {
        return this;
    }

    public ClassNameMap getClassNameMap() {
        return this;
    }

    public NameClassLookup getNameClassLookup() {
        return this;
    }

    /**
     * Synchronized so the tables are built once even when first calls race. names and lookup are
     * set in the same block as types, so a non-null types means all three are ready.
     */
    private synchronized SignatureTypes types() {
        if (types == null) {
            types = new SignatureTypes();
            names = new TypeNameRegistry(types);
            lookup = new TypeLookup(types);
        }
        return types;
    }

    /**
     * types() is called only so that names exists before use.
     */
    public String getName(Class type) {
        types();
        return names.getName(type);
    }

    public Class[] getSupertypesByName(String name) {
        types();
        return lookup.getClasses(name);
    }

    /** The names of the DOM interfaces the engine's objects can be seen through. */
    public String[] getNames() {
        // One name per primary type, in the same order.
        Class[] known = types().getPrimaryTypes();
        String[] result = new String[known.length];
        for (int i = 0; i < known.length; i++) {
            result[i] = names.getName(known[i]);
        }
        return result;
    }

    /**
     * Matches by identity against both lists; a subclass or implementation of a listed type does
     * not match.
     */
    public boolean supports(Class type) {
        return contains(types().getPrimaryTypes(), type) || contains(types().getSecondaryTypes(), type);
    }

    private static boolean contains(Class[] known, Class type) {
        for (int i = 0; i < known.length; i++) {
            if (known[i] == type) {
                return true;
            }
        }
        return false;
    }
}
