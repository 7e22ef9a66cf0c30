package com.melralix.server.util.thread;

import com.melralix.server.util.MonitorGuarded;

/**
 * The monitor of a {@link TaskQueue}, as a guarded object.
 */
class TaskQueueMonitor extends MonitorGuarded {
   private final TaskQueue owner;

   TaskQueueMonitor(TaskQueue owner) {
      this.owner = owner;
   }
}
