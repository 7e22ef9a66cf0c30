/*
 * Builds DomResultHolder instances that all share the one SupportsPointerManager given to the
 * constructor. The manager is checked for null once, at construction, so createHolder needs no
 * check of its own and each call returns a new holder bound to that same manager.
 */
package com.melralix.server.dom.result;

import com.melralix.server.pointer.managed.SupportsPointerManager;
import com.melralix.server.util.Preconditions;

/**
 * <p>
 * Creates new {@link DomResultHolder}s.
 * </p>
 */
public class DomResultHolderFactory {
    private final SupportsPointerManager pointerManager;
    
    /**
     * A null manager is rejected through Preconditions before the field is set, with a message
     * built by decode.
     */
    public DomResultHolderFactory(SupportsPointerManager pointerManager) {
        Preconditions.requireNonNull(pointerManager, decode(""));
        this.pointerManager = pointerManager;
    }

    /**
     * <p>
     * Creates a new DomResultHolder for the pointer manager.
     * </p>
     */
    public DomResultHolder createHolder() {
        return new DomResultHolder(pointerManager);
    }    

    // Decodes an obfuscated string constant.
    private static String decode(String encoded) {
        // Each character of a copy is XORed with one of five keys picked by its index modulo 5, so
        // indexes 0, 5 and 10 all use 15. Running the loop over its own output gives back the
        // input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 15;
                    break;
                case 1:
                    key = 7;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 61;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
