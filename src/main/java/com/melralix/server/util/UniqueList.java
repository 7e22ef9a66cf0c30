/*
 * Collects objects in insertion order while dropping repeats, using a HashSet for fast membership
 * and an ArrayList for order. Duplicates are judged by equals and hashCode, and a single null is
 * accepted. getItems returns a read-only view that reflects later additions.
 */
package com.melralix.server.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UniqueList {

	private final Set seen;

	private final List items;

	public UniqueList() {

		seen = new HashSet();
		items = new ArrayList();
	}

	public void add(Object v) {

		// Both collections change together only for new values, which keeps size equal to the
		// number of distinct items added.
		if (!seen.contains(v)) {
			items.add(v);
			seen.add(v);
		}
	}

	public void addAll(Collection c) {

		for (Object v : c) {
			add(v);
		}
	}

	public int size() {

		return items.size();
	}

	public List getItems() {

		return Collections.unmodifiableList(items);
	}

}
