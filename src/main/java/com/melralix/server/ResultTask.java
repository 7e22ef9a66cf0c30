/*
 * Base class for browser tasks that produce a value; the value is held in a ResultHolder, and
 * callers read it through getResult after execute has stored it.
 */
package com.melralix.server;

abstract class ResultTask extends BrowserTask
{
	protected ResultHolder result = new ResultHolder();

	public ResultTask(MozillaBrowserCanvas c)
	{
		super(c);
	}
	
	public Object getResult()
	{
		return result.get();
	}
	
	protected void setResult(Object val)
	{
		result.set( val );
	}

}
