/*
 * Returns one pointer per object. It checks the PointerCache first; on a miss it asks the
 * PointerFactory to create a pointer with the stored services, then registers that pointer.
 * Because register keeps the first entry, two threads racing on the same object both end up with
 * the same pointer.
 */
package com.melralix.server.dom.convert;

import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.support.Preconditions;

public class PointerResolver {

  private final PointerCache cache = new PointerCache();
  private final PointerFactory factory;

  private final DomServicesForNative services;

  public PointerResolver( PointerFactory theFactory, DomServicesForNative theServices ) {
    Preconditions.requireNonNull( theFactory, decodeLiteral( "" ) );
    Preconditions.requireNonNull( theServices, decodeLiteral( "" ) );
    factory = theFactory;
    services = theServices;
  }

  public ManagedSupportsPointer resolve( Object theObject ) {
    ManagedSupportsPointer result = cache.lookup( theObject );
    if( result == null ) {
      result = factory.create( theObject, services );
      // The result of register is used, not the freshly created pointer, since another thread may
      // have registered one in between; in that case the new pointer is discarded.
      result = cache.register( theObject, result );
    }
    return result;
  }

  /**
   * XORs each character with a key chosen by position modulo 5, so the length is kept.
   */
  private static String decodeLiteral( String theString ) {
    char[] result = theString.toCharArray();
    for( int i = 0, end = result.length; i < end; ++i ) {
      int key;
      switch( i % 5 ) {
        case 0: key = 95; break;
        case 1: key = 101; break;
        case 2: key = 5; break;
        case 3: key = 10; break;
        default: key = 124; break;
      }
      result[ i ] ^= key;
    }
    return new String( result );
  }

}
