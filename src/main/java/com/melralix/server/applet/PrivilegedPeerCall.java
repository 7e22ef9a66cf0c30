/*
 * Privileged action that calls createPeer on the peer's target with its message set and argument,
 * then returns null.
 */
package com.melralix.server.applet;

import java.security.PrivilegedExceptionAction;

class PrivilegedPeerCall implements PrivilegedExceptionAction {

    private final CreateMessageSetPeer peer;

    PrivilegedPeerCall(CreateMessageSetPeer peer) {
        this.peer = peer;
    }

    @Override
    public Object run() throws Exception {
        this.peer.target.createPeer(this.peer.messageSet, this.peer.argument);
        return null;
    }
}
