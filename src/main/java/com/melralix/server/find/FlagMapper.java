/*
 * Maps keys to int flags through a Map and ORs several keys together into one combined bit set.
 */
package com.melralix.server.find;

import com.melralix.server.MozillaBrowserCanvas;

import java.util.Map;

class FlagMapper {
    private Map flagMap;

    private FlagMapper(Map flagMap) {
        this.flagMap = flagMap;
    }

    /**
     * A null key yields 0. A key missing from the map makes toInt unbox null and throw
     * NullPointerException.
     */
    public int flagOf(Object key) {
        if (key == null) {
            return 0;
        }

        return toInt(this.flagMap.get(key));
    }

    /**
     * A null array yields 0. For example, keys mapped to 1 and 4 combine to 5, and a repeated key
     * changes nothing because OR with the same bits has no further effect.
     */
    public int flagsOf(Object[] keys) {
        int combinedFlags = 0;

        if (keys != null) {
            int index = 0;
            do {
                if (index >= keys.length) {
                    break;
                }

                combinedFlags |= flagOf(keys[index]);
                index++;
            }
            while (MozillaBrowserCanvas.debugMode == 0);
        }

        return combinedFlags;
    }

    private int toInt(Object value) {
        return ((Integer) value).intValue();
    }

    FlagMapper(Map map, AccessMarker x1) {
        this(map);
    }
}
