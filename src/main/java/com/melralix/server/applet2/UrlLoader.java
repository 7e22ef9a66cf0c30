package com.melralix.server.applet2;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.util.Preconditions;

import java.net.URL;

class UrlLoader {

	private final PointerHolder host;

	public UrlLoader(final PointerHolder nativeApi) {
		this.host = nativeApi;
	}

	public void load(final URL url) {
		loadWithTarget(url, decode(""));
	}

	public void loadWithTarget(final URL url, final String target) {
		Preconditions.requireNonNull(url, decode(""));
		Preconditions.requireNonNull(target, decode(""));

		final String urlString = url.toString();
		NativeMozillaLibrary.runOnMozillaThread(new LoadUrlTask(this, urlString, target));
	}
        
        
        static PointerHolder getHost(final UrlLoader loader) {
		return loader.host;
	}
        
        private static String decode(String value) {
			char[] buff = value.toCharArray();
			for (int i = 0, len = buff.length; i < len; i++) {
				buff[i] = (char) (buff[i] ^ xorKey(i));
			}
			return new String(buff);
	}
        
        private static int xorKey(int i) {
			switch (i % 5) {
			case 0:
				return 0x52;
			case 1:
				return 0x14;
			case 2:
				return 0x3b;
			case 3:
				return 0x7a;
			}
			return 0x16;
		}
}
