/*
 * Single-method test that answers whether a double value is accepted.
 */
package com.melralix.server.draw;

public interface DoubleFilter {

    public boolean accepts(double d);
}
