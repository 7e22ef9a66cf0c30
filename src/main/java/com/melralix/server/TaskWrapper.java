package com.melralix.server;

/**
 * Runs an {@link AsyncTask}'s work on the {@link TaskThread} it was handed to.
 */
class TaskWrapper implements Runnable
{
	private final AsyncTask task;

	TaskWrapper(AsyncTask task)
	{
		this.task = task;
	}

	public void run()
	{
		// The boolean returned by execute is ignored, so the task is never retried.
		task.execute();
	}
}
