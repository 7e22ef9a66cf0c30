package com.melralix.server.applet2;

import com.melralix.server.util.LongMath;
import com.melralix.server.util.ToStringBuilder;

final class NativeHandles {
	private final long first;
	private final long second;

	public NativeHandles(final int x1, final int x2, final long first, final long second, final int posX, final int posY, final int width, final int height) {
		this.first = first;
		this.second = second;
	}

	public int getFirstInt() {
		return LongMath.toIntExact(first);
	}

	public int getSecondInt() {
		return LongMath.toIntExact(second);
	}

	public String toString() {
		final ToStringBuilder builder = new ToStringBuilder(this);
		builder.append(first, decode(""));
		builder.append(second, decode(""));
		return builder.build();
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
			return 0x55;
		case 1:
			return 0x1b;
		case 2:
			return 0x54;
		case 3:
			return 0x1b;
		}
		return 0x4e;
	}
}
