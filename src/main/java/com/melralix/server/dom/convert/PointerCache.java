/*
 * Maps objects to their pointers in a WeakHashMap, so an entry disappears once its key object is
 * no longer strongly reachable. Both methods are synchronized on the cache instance.
 */
package com.melralix.server.dom.convert;

import com.melralix.server.dom.managed.ManagedSupportsPointer;

import java.util.Map;
import java.util.WeakHashMap;

class PointerCache {
  private final Map map;

  {
    map = new WeakHashMap();
  }

  public synchronized ManagedSupportsPointer lookup( Object theObject ) {
    return ( ManagedSupportsPointer )map.get( theObject );
  }

  public synchronized ManagedSupportsPointer register( Object theObject,
                                           ManagedSupportsPointer theWrappedObject )
  {
    ManagedSupportsPointer result;
    // The first registration wins: a later register for an equal key returns the stored pointer
    // and drops the new one.
    if( map.containsKey( theObject ) ) {
      result = ( ManagedSupportsPointer )map.get( theObject );
    } else {
      map.put( theObject, theWrappedObject );
      result = theWrappedObject;
    }
    return result;
  }

}
