/*
 * Provides find-in-page for a browser by turning each request into a Runnable task and passing it
 * to the native-methods object's invoke. SearchTask, for example, reads this service's browser and
 * nativeMethods fields, which are package-visible for that reason. findAndHighlight normalizes the
 * term, converts the colour and flags to ints, and attaches a new heartbeat bundle before starting
 * a SearchTask. Next and previous match turn a direction array into flag bits for a NextMatchTask.
 * cancelAllSearches goes only to the heartbeat service and creates no task.
 */
package com.melralix.server.find;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.FindFlag;
import com.melralix.swing.IFindService;

import java.awt.Color;

public class FindService implements IFindService {
   private static final int TIMESLICE_MILLISECONDS = 100;
   final PointerProvider browser;
   private final ColorConverter colorConverter;
   private final HeartbeatService heartbeatService;
   private final FindFlagMapper findFlagMapper;
   private final NextMatchFlagMapper nextMatchFlagMapper;
   final NativeMethods nativeMethods;
   public static boolean debugEnabled;

   /**
    * Uses the default collaborators, while the package-private constructor takes every
    * collaborator as an argument so any of them can be replaced.
    */
   public FindService(PointerProvider browser) {
      this(browser, new ColorConverter(), new HeartbeatService(), FindFlagMapper.getInstance(), NextMatchFlagMapper.getInstance(), new DefaultNativeMethods());
   }

   FindService(PointerProvider browser, ColorConverter colorConverter, HeartbeatService heartbeatService, FindFlagMapper findFlagMapper, NextMatchFlagMapper nextMatchFlagMapper, NativeMethods nativeMethods) {
      boolean debugEnabled = FindService.debugEnabled;
      this.browser = browser;
      this.colorConverter = colorConverter;
      this.heartbeatService = heartbeatService;
      this.findFlagMapper = findFlagMapper;
      this.nextMatchFlagMapper = nextMatchFlagMapper;
      this.nativeMethods = nativeMethods;
      if (debugEnabled) {
         int debugMode = MozillaBrowserCanvas.debugMode;
         ++debugMode;
         MozillaBrowserCanvas.debugMode = debugMode;
      }

   }

   public void findAndHighlight(String term, Color color) {
      this.findAndHighlight(term, color, null);
   }

   public void findAndHighlight(String term, Color color, FindFlag[] flags) {
      // A term that is empty after normalizing, such as "   ", returns here with no colour
      // conversion, no heartbeat and no task.
      term = this.normalizeSearchTerm(term);
      if (term.length() > 0) {
         int colorValue = this.colorConverter.toNative(color);
         int flagBits = this.findFlagMapper.map(flags);
         FindBundle bundle = this.makeFindBundle();
         this.doFindAndSurround(term, colorValue, flagBits, bundle);
      }
   }

   private String normalizeSearchTerm(String term) {
      // Each match of the decoded pattern becomes a single space, and trim then removes leading
      // and trailing whitespace.
      return term.replaceAll(xorText(""), " ").trim();
   }

   private FindBundle makeFindBundle() {
      return new FindBundle(this.heartbeatService.newHeartbeat());
   }

   private void doFindAndSurround(String term, int colorValue, int flagBits, FindBundle bundle) {
      SearchTask task = new SearchTask(this, term, colorValue, flagBits, bundle);
      this.nativeMethods.invoke(task);
   }

   public void cancelAllSearches() {
      this.heartbeatService.cancelAll();
   }

   public void clearAllMatches() {
      ClearMatchesTask task = new ClearMatchesTask(this);
      this.nativeMethods.invoke(task);
   }

   public void nextMatch() {
      // Next match passes a null direction array, and previous match passes a one-element array
      // holding PREVIOUS. The flag mapper alone turns either into bits.
      this.doNextMatch(null);
   }

   public void previousMatch() {
      this.doNextMatch(new MatchDirection[]{MatchDirection.PREVIOUS});
   }

   private void doNextMatch(MatchDirection[] directions) {
      int flagBits = this.nextMatchFlagMapper.map(directions);
      NextMatchTask task = new NextMatchTask(this, flagBits);
      this.nativeMethods.invoke(task);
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
            key = 73;
            break;
         case 1:
            key = 36;
            break;
         case 2:
            key = 112;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 22;
         }

         chars[index] = (char)(current ^ key);
      }

      return new String(chars);
   }
}
