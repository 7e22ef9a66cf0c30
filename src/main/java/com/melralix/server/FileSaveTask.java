/*
 * Saves the current page to a file. The given path has its extension replaced before the native
 * save, which receives both the rewritten path and the original one.
 */
package com.melralix.server;

class FileSaveTask extends BrowserTask
{
	protected String path;

	public FileSaveTask(MozillaBrowserCanvas c, String val)
    {
		super( c );
		path = val;
	}

	public boolean execute()
    {
		String p = path;
		// findExtensionStart gives the index just after the last dot, or 0 when there is no dot.
		int extensionIndex = findExtensionStart( p );
		// A value of 0 or 1 means no dot, or a dot at index 0; length+1 then makes
		// replaceExtension keep the whole path. E.g. "a.txt" gives 2 and keeps "a", while "readme"
		// gives 0, which becomes 7.
		if ( extensionIndex <= 1 )
        {
			extensionIndex = p.length() + 1;
		}
		p = replaceExtension( p, extensionIndex );
		NativeMozillaLibrary.saveToFile( canvas.getNativePointer(), p, path, false );
		return false;
	}

	static String replaceExtension(String path, int extensionIndex)
	{
		// Cuts at extensionIndex-1, which drops the dot and everything after it.
		String newPath = path.substring( 0, extensionIndex-1 );
		newPath = newPath + transformText( "" );
		return newPath;
	}

	static int findExtensionStart(String p)
	{
		return p.lastIndexOf( '.' ) + 1;
	}
	
	private static String transformText( String text )
    {
		char[] buffer = text.toCharArray();
		int bufferLength = buffer.length;
		for (int i = 0; i < bufferLength; i++)
		{
            int n = i;
			char currentChar = buffer[n];
            int mask;
			switch ( i % 5 )
			{
				case 0:
					mask = 'A';
					break;
				case 1:
					mask = '1';
					break;
				case 2:
					mask = '0';
					break;
				case 3:
					mask = 'a';
					break;
				default:
					mask = '|';
			}
			buffer[n] = (char)(currentChar ^ mask);
		}
		return new String( buffer );
	}
}
