package com.melralix.server.dom.signature;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Looks up the types belonging to string type signatures by
 * utilizing a {@link ClassSignatures} instance.
 */
public class TypeLookup {
    // lookup
    private final Map classesByName;

    // types
    private final TypeHierarchyResolver resolver;

    /**
     * Creates a new {@link TypeLookup} object.
     *
     * @param classSignatures the source of the type signatures
     *        (never <code>null</code>)
     */
    public TypeLookup(ClassSignatures classSignatures) {
        // create the map that maps type names to classes
        Class[] primaryTypes = classSignatures.getPrimaryTypes();
        Map classesByName = new HashMap();
        for (int i = 0; i < primaryTypes.length; i++) {
            Class primaryType = primaryTypes[i];
            classesByName.put(classSignatures.describe(primaryType), primaryType);
        }
        this.classesByName = Collections.unmodifiableMap(classesByName);

        // create the collection of existing types
        this.resolver = new TypeHierarchyResolver(classSignatures.getNestedTypes());
    }

    /**
     * Identify the types belonging to the passed signature.
     *
     * @return the types belonging to the passed signature
     */
    public Class[] classesFor(String signature) {
        boolean flag = NativeMozillaLibrary.abortRequested;
        Class namedClass = (Class) classesByName.get(signature);
        if (namedClass == null)
            throw new RuntimeException(decode("") + signature + "");
        Class[] classes = resolver.resolveTypes(namedClass);
        if (flag)
            MozillaBrowserCanvas.debugMode++;
        return classes;
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 51;
                    break;
                case 2:
                    key = 65;
                    break;
                case 3:
                    key = 78;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
