/*
 * Stack of Graphics2D contexts with the caller's base context at the bottom. push adds a
 * Graphics.create copy of the top, top returns the newest entry, and pop disposes the newest.
 * State changed on a pushed context is dropped on pop, leaving the context below as it was.
 */
package com.melralix.server.draw.stack;

public class GraphicsStack {
    private final java.util.LinkedList stack;

    public GraphicsStack(java.awt.Graphics2D base) {
        boolean wasToggled = GraphicsStack.toggled;
        this.stack = new java.util.LinkedList();
        // Callers must balance each push with a pop, and this class never disposes the base
        // itself.
        this.stack.addLast(base);
        if (com.melralix.server.MozillaBrowserCanvas.debugMode != 0) GraphicsStack.toggled = !wasToggled;
    }

    public java.awt.Graphics2D top() {
        return (java.awt.Graphics2D) this.stack.getLast();
    }

    public void push() {
        this.stack.addLast(((java.awt.Graphics) this.top()).create());
    }

    public void pop() {
        boolean wasToggled = GraphicsStack.toggled;
        // The base graphics is never popped.
        if (this.stack.size() <= 1) throw new java.lang.IllegalStateException(com.melralix.server.draw.stack.GraphicsStack.decode(""));

        ((java.awt.Graphics2D) this.stack.removeLast()).dispose();
        if (wasToggled) com.melralix.server.MozillaBrowserCanvas.debugMode++;
    }

    public static boolean toggled;

    // Decodes an obfuscated string constant.
    private static final java.lang.String decode(final java.lang.String encoded) {
        char[] array = encoded.toCharArray();
        int xorKey = 0;
        final int n = array.length;
        while (true) {
            if (xorKey >= n) return new String(array);
            array[xorKey] = (char) (array[xorKey] ^ (xorKey % 5 == 0 ? 37 : xorKey % 5 == 1 ? 99 : xorKey % 5 == 2 ? 33 : xorKey % 5 == 3 ? 60 : 74));
            xorKey += 1;
        }
    }
}
