/*
 * Builds name strings for a component from a PlatformType, a ProductKind and a BoolValue, all
 * checked non-null at construction. The base name is the platform name followed by the product
 * value. Three getters put fixed text around it, one appends fixed text, and getFullName adds a
 * suffix only when the BoolValue reports true. The index, key and label come straight from the
 * platform type.
 */
package com.melralix.server.platform;

import com.melralix.server.BoolValue;
import com.melralix.server.util.Preconditions;

public class ComponentId {
    private final PlatformType kind;
    private final ProductKind flavor;
    private final BoolValue support;
    
    /**
     * Every argument passes Preconditions.requireNonNull before any field is assigned.
     */
    public ComponentId(PlatformType kind, ProductKind flavor, BoolValue support) {
        Preconditions.requireNonNull(kind, decode(""));
        Preconditions.requireNonNull(flavor, decode(""));
        Preconditions.requireNonNull(support, decode(""));
        
        this.kind = kind;
        this.flavor = flavor;
        this.support = support;
    }
    
    /**
     * Returns the platform's code, so typeThree and typeThreeAlt both give index 3.
     */
    public int getIndex() {
        return kind.getCode();
    }
    
    public String getFullName() {
        return buildFullName();
    }
    
    /**
     * getDecoratedName and getWrappedName follow the same pattern: fixed text before and after the
     * base name, with only the constants differing.
     */
    public String getQualifiedName() {
        return new StringBuffer()
            .append(decode(""))
            .append(buildBaseName())
            .append(decode(""))
            .toString();
    }
    
    public String getKey() {
        return kind.getPrefix();
    }
    
    public String getDecoratedName() {
        return new StringBuffer()
            .append(decode(""))
            .append(buildBaseName())
            .append(decode(""))
            .toString();
    }
    
    public String getWrappedName() {
        return new StringBuffer()
            .append(decode(""))
            .append(buildBaseName())
            .append(decode(""))
            .toString();
    }
    
    public String getLabel() {
        return kind.getSuffix();
    }
    
    public String getSuffixedName() {
        return new StringBuffer()
            .append(buildBaseName())
            .append(decode(""))
            .toString();
    }
    
    private String buildBaseName() {
        return new StringBuffer()
            .append(kind.getName())
            .append(flavor.getValue())
            .toString();
    }
    
    /**
     * Same as buildBaseName plus the getSuffix result at the end.
     */
    private String buildFullName() {
        return new StringBuffer()
            .append(kind.getName())
            .append(flavor.getValue())
            .append(getSuffix())
            .toString();
    }
    
    private String getSuffix() {
        // The BoolValue is asked on every call, not at construction, so the name follows whatever
        // it reports at that moment.
        return support.value() ? decode("") : "";
    }
    
    // XOR-decodes an obfuscated string constant.
    private static String decode(String v)
    {
        char[] tr = v.toCharArray();
        for (int i = 0, n = tr.length; i < n; i++) {
            int k = 75;
            switch (i % 5) {
                case 0: k = 125; break;
                case 1: k = 18; break;
                case 2: k = 83; break;
                case 3: k = 37; break;
            }
            tr[i] = (char)(tr[i] ^ k);
        }
        return new String(tr);
    }
}
