/*
 * Makes one call on a JSObject in a new thread and blocks the constructing thread until it ends,
 * using wait/notifyAll on this instance.
 */
package netscape.javascript;

public class JSRunnable
	implements Runnable
{

	private JSObject runnable;

	public JSRunnable(JSObject runnable)
	{
		this.runnable = runnable;
		// The thread starts while this monitor is held, so its notifyAll cannot run before wait
		// releases the lock, and the wake-up is not lost.
		synchronized(this)
		{
			(new Thread(this)).start();
			try
			{
				// An interrupt is swallowed, so the constructor can return before the call ends.
				wait();
			}
			catch(InterruptedException e) { }
		}
	}

	public void run()
	{
		try
		{
			// The call gets a null argument array.
			runnable.call(decryptString(""), null);
		}
		catch(Throwable t)
		{
			System.err.println(t);
			t.printStackTrace(System.err);
		}
		// Always wake the waiting constructor, even if the call failed
		synchronized(this)
		{
			notifyAll();
		}
	}

	private static String decryptString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            switch(j % 5)
            {
            case 0: // '\0'
                ac[j] = (char)(ac[j] ^ 108);
                break;

            case 1: // '\001'
                ac[j] = (char)(ac[j] ^ 96);
                break;

            case 2: // '\002'
                ac[j] = (char)(ac[j] ^ 49);
                break;

            case 3: // '\003'
                ac[j] = (char)(ac[j] ^ 70);
                break;

            default:
                ac[j] = (char)(ac[j] ^ 4);
                break;
            }

        return new String(ac);
    }
	
}
