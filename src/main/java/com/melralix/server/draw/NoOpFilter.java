/*
 * Filter that rejects everything, because accepts returns false for any input.
 */
package com.melralix.server.draw;

public class NoOpFilter implements DoubleFilter {

    public boolean accepts(double d) {
        return false;
    }
}
