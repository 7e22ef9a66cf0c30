/*
 * Mutable holder for a font's name, size and style. It starts with a fixed default name, size 12
 * and style 0. The setters accept any value without checks, and the fields are package-private, so
 * other classes in the swing package can read and write them directly.
 */
package com.melralix.server.swing;

public class SwingFontInfo {

    String name = decode("");
    int size = 12;
    int style = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String s) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = '"'; break;
                case 1: key = 15; break;
                case 2: key = '1'; break;
                case 3: key = 112; break;
                default: key = 'V'; break;
            }
            c[i] = (char)(c[i] ^ key);
        }
        return new String(c);
    }
}
