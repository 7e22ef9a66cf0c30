package com.melralix.server.dom.signature;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.dom.classes.SupertypeCache;
import com.melralix.server.dom.classes.TypeHierarchy;
import com.melralix.server.util.Checks;
import com.melralix.server.util.UniqueList;

/**
 * The {@link com.melralix.server.dom.signature.TypeHierarchyResolver} will return a list of types
 * for arbitrary classes: the class itself plus the extra types registered for each of its super types.
 * Results are cached.  Used by the {@link com.melralix.server.dom.signature.TypeLookup}.
 */
class TypeHierarchyResolver {
    private TypeHierarchy hierarchy;

    public TypeHierarchyResolver(Class[][] nestedTypes) {
        this.hierarchy = new TypeHierarchy(nestedTypes);
    }

    private SupertypeCache cache = new SupertypeCache(null);

    /**
     * Identify the types belonging to the passed type.
     *
     * @param type the type of which the types are needed
     *        (never <code>null</code>)
     * @return the types belonging to the passed type
     */
    public Class[] resolveTypes(Class type) {
        boolean flag = NativeMozillaLibrary.abortRequested;
        Checks.checkNotNull(type, decode(""));
        Class[] result = cache.get(type);
        if (result != null)
            return result;
        UniqueList candidates = new UniqueList();
        candidates.add(type);
        for (int i = 0; i < hierarchy.size(); i++) {
            Class possibleSuperType = hierarchy.getSharedType(i);
            if (possibleSuperType.isAssignableFrom(type))
                candidates.add(hierarchy.getAddedType(i));
            if (flag)
                break;
        }
        result = (Class[]) candidates.getItems().toArray(new Class[candidates.size()]);
        cache.put(type, result);
        if (MozillaBrowserCanvas.debugMode != 0)
            NativeMozillaLibrary.abortRequested = !flag;
        return result;
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 119;
                    break;
                case 1:
                    key = 48;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 16;
                    break;
                default:
                    key = 41;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
