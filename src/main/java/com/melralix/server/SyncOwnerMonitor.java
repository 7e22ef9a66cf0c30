package com.melralix.server;

import com.melralix.server.util.MonitorGuarded;
import com.melralix.server.util.thread.TaskQueue;

public class SyncOwnerMonitor extends MonitorGuarded
    {
	public SyncOwnerMonitor(TaskQueue syncOwner)
	  {
	      this.owner = syncOwner;
	  }
	private final TaskQueue owner;
    }
