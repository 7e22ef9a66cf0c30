/*
 * Mutable holder for a font's name, size and style. The name comes from xorText, and the size and
 * style start at 12 and 0.
 */
package com.melralix.server.swing;

public class SwingFontInfo
{
    /**
     * The fields are package-private, so classes in this package can set them without the setters.
     */
    String name;
    int size;
    int style;
    
    public SwingFontInfo() {
        this.name = xorText("");
        this.size = 12;
        this.style = 0;
    }
    
    public String getName() {
        return this.name;
    }
    
    public void setName(final String name) {
        this.name = name;
    }
    
    public int getSize() {
        return this.size;
    }
    
    public void setSize(final int size) {
        this.size = size;
    }
    
    public int getStyle() {
        return this.style;
    }
    
    public void setStyle(final int style) {
        this.style = style;
    }
    /**
     * Each char is XORed with a key chosen by its index mod 5, so index 3 uses 90, and two passes
     * restore the input.
     */
    private static String xorText(String original) {
        char[] buffer = original.toCharArray();
        int i = 0;
        for (int length = buffer.length; i < length; i++) {
            int key = 0;
            switch(i % 5) {
                case 0: key = 77; break;
                case 1: key = 41; break;
                case 2: key = 126; break;
                case 3: key = 90; break;
                default: key = 37; break;
                }
            buffer[i] = (char) (buffer[i] ^ key);
        }
        return new String(buffer);
    }
}
