/*
 * Throws IllegalStateException with the caller's message when the given reference is null, and
 * otherwise returns without effect.
 */
package com.melralix.server.support;

public class StateGuard
{

    public StateGuard()
    {
    }

    public static void requireState(Object reference, String stateMessage)
    {
        if(reference == null)
        {
            throw new IllegalStateException(stateMessage);
        } else
        {
            return;
        }
    }
}
