package com.melralix.server;

import com.melralix.server.util.MonitorGuarded;

class SyncOwnerMonitor extends MonitorGuarded
    {
	SyncOwnerMonitor(TaskQueue2 syncOwner)
	  {
	      this.owner = syncOwner;
	  }
	private final TaskQueue2 owner;
    }
