package com.melralix.server.swing;

public class SwingFontInfo {

    
    String family = decode("");
    int size = 12;
    int style = 0;
    
    /**
     * @return Returns the family.
     */
    public String getFamily() {
        return family;
    }
    /**
     * @param family The family to set.
     */
    public void setFamily(String family) {
        this.family = family;
    }
    /**
     * @return Returns the size.
     */
    public int getSize() {
        return size;
    }
    /**
     * @param size The size to set.
     */
    public void setSize(int size) {
        this.size = size;
    }
    /**
     * @return Returns the style.
     */
    public int getStyle() {
        return style;
    }
    /**
     * @param style The style to set.
     */
    public void setStyle(int style) {
        this.style = style;
    }
    
    private static String decode (String input) {
		char[] array = input.toCharArray();
		int[] mask = {'L','f','8',',','t'};
		for (int i = 0, len = array.length; i < len; i++) {
	      array[i] ^= mask[i%5];      
	    }
		return new String(array);
	}
}
