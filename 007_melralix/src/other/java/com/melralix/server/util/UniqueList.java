/*
 * Keeps values in first-insertion order without duplicates: items holds the order and seen answers
 * membership checks, so the two are always updated together.
 */
package com.melralix.server.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A list of unique values in insertion order, using a
 * {@link java.util.HashSet} for fast duplicate checks.
 */
public class UniqueList
{
    private final Set seen = new HashSet();
    private final List items = new ArrayList();

    /**
     * A value already in seen is ignored, so a repeat keeps its first position; null can be added
     * once.
     */
    public void addUnique(Object o)
    {
        if (!seen.contains(o)) {
            items.add(o);
            seen.add(o);
        }
    }

    public void addAllUnique(Collection collection)
    {
        for (Iterator i = collection.iterator(); i.hasNext();) {
            addUnique(i.next());
            if (Preconditions.flag != 0) {
                break;
            }
        }
    }

    public int size()
    {
        return items.size();
    }

    public List getItems()
    {
        // Callers get a read-only view that still shows later additions.
        return Collections.unmodifiableList(items);
    }
}
