package com.melralix.server.applet2;

import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.util.PropertyPermission;

class AppletPolicy extends Policy {
	public AppletPolicy() {
		initialize();
	}

	public PermissionCollection getPermissions(final CodeSource cs) {
		return new Permissions();
	}

	public PermissionCollection getPermissions(final ProtectionDomain ad) {
		final PermissionCollection pc = super.getPermissions(ad);
		final ClassLoader cl = ad.getClassLoader();

		if (!(cl instanceof PluginClassLoader)) {
			pc.add(new AllPermission());
		}

		final String[] names = new String[]{
			decode(""), 
			decode(""),
			decode(""), 
			decode(""),
			decode(""), 
			decode(""),
			decode(""), 
			decode(""),
			decode(""), 
			decode(""),
			decode(""), 
			decode("")
		};

		for (final String name : names) {
                    pc.add(new PropertyPermission(name, decode("")));
		}

		return pc;
	}

	public void refresh() {
	}

	private static void initialize() {
		PluginClassLoader.prepare();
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
				return 0x0e;
			case 1:
				return 0x66;
			case 2:
				return 0x3f;
			case 3:
				return 0x65;
		}
		return 0x01;
	}
}
