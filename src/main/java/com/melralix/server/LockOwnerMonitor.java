/*
 * MonitorGuarded subclass that holds a final reference to the OwnerLock it was created for and
 * adds nothing else.
 */
package com.melralix.server;

import com.melralix.server.util.MonitorGuarded;
import com.melralix.server.util.thread.OwnerLock;

public class LockOwnerMonitor extends MonitorGuarded
  {

      public LockOwnerMonitor(OwnerLock lockOwner) {
	  this.owner = lockOwner;
      }
      private final OwnerLock owner;
  }
