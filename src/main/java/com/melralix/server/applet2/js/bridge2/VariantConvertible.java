/*
 * Lets a Java object supply its own Variant, which VariantConverter returns instead of wrapping
 * the object.
 */
package com.melralix.server.applet2.js.bridge2;

import com.melralix.server.applet2.js.Variant;

public interface VariantConvertible
{
    public Variant toVariant();
}
