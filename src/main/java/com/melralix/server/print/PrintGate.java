package com.melralix.server.print;

/** Tells whether the print dialog is shown before printing. */
interface PrintGate {

    boolean isEnabled();
}
