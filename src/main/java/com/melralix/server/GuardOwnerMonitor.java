/*
 * MonitorGuarded subclass that holds a final reference to the ReentrancyGuard it was created for
 * and adds no behaviour of its own.
 */
package com.melralix.server;

import com.melralix.server.util.MonitorGuarded;
import com.melralix.server.util.thread.ReentrancyGuard;

public class GuardOwnerMonitor extends MonitorGuarded
  {
      public GuardOwnerMonitor(ReentrancyGuard guardOwner){
	  this.owner = guardOwner;
      }
      private final ReentrancyGuard owner;
  }
