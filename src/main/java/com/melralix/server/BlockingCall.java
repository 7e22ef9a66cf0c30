package com.melralix.server;

/**
 * A call made for another thread, which waits for its result.
 */
abstract class BlockingCall {

    /**
     * Holds the value the waiting thread reads after invoke has run.
     */
    final BlockingValueHolder result = new BlockingValueHolder();

    abstract void invoke();
}
