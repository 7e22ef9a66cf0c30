/*
 * Wraps one search heartbeat so that a search can ask whether it is still active. isActive
 * forwards directly to the heartbeat's liveness. FindService creates a new bundle, with a new
 * heartbeat, for each non-empty findAndHighlight request.
 */
package com.melralix.server.find;

import com.melralix.server.support.Preconditions;

public class FindBundle {
   private final SearchHeartbeat searchState;

   public FindBundle(SearchHeartbeat searchState) {
      // A null heartbeat is rejected here, so isActive never needs its own null check.
      Preconditions.requireNonNull(searchState, xorText(""));
      this.searchState = searchState;
   }

   public boolean isActive() {
      return this.searchState.isAlive();
   }

   // XOR-decodes a string constant with a five-value repeating key.
   private static String xorText(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int index = i;
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 48;
            break;
         case 1:
            key = 46;
            break;
         case 2:
            key = 6;
            break;
         case 3:
            key = 13;
            break;
         default:
            key = 105;
         }

         chars[index] = (char)(current ^ key);
      }

      return new String(chars);
   }
}
