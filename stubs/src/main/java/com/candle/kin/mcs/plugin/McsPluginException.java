// Stand-in for the installer host's plug-in exception (the installer is a host program not to be had).
package com.candle.kin.mcs.plugin;

/**
 * A plug-in step that failed; the installer reports it.
 */
public class McsPluginException extends Exception {

    public McsPluginException(String message) {
        super(message);
    }
}
