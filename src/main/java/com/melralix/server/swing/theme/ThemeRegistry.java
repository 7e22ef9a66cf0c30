/*
 * Maps int ids to Theme objects in a HashMap keyed by boxed Integer. Registering an id again
 * replaces the earlier theme. contains is true only when the stored value is non-null, so an id
 * registered with null reads as absent.
 */
package com.melralix.server.swing.theme;

import java.util.HashMap;
import java.util.Map;

public class ThemeRegistry {

	private final Map themes = new HashMap();

	public Theme get(int id) {

		return (Theme) themes.get(toKey(id));
	}

	public void register(int id, Theme theme) {

		themes.put(toKey(id), theme);
	}

	public boolean contains(int id) {

		return get(id) != null;
	}

	private Integer toKey(int id) {

		// Separate Integer objects still match as keys, because Integer equality and hashing
		// depend only on the numeric value.
		return new Integer(id);
	}

}
