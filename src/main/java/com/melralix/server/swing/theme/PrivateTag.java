/*
 * Empty package-private type that serves as the parameter of ScrollBarPainter's package
 * constructor.
 */
package com.melralix.server.swing.theme;

class PrivateTag {}
