/*
 * Turns find, next-match, previous-match and clear requests into Runnable tasks and hands each one
 * to a NativeMethods executor. It first converts the Java-side arguments (search text, Color,
 * option arrays) into plain ints. A find request also opens a session through HeartbeatService and
 * wraps it in a FindBundle; cancelAllSearches later goes through that same service. The static
 * accessors let the package's task classes read the browser handle and NativeMethods back from the
 * service. The package-private constructor takes every collaborator so they can be swapped, and
 * the public one supplies default instances.
 */
package com.melralix.server.find;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.FindFlag;
import com.melralix.swing.IFindService;

import java.awt.Color;

/**
 * Implements {@link IFindService} by delegating to helper objects.
 */
public class FindService implements IFindService {
    private static final int TIMESLICE_MILLISECONDS = 100;

    private final BrowserHandle browser;
    private final ColorConverter colorConverter;
    private final HeartbeatService heartbeatService;
    private final FindFlagMapper findFlagMapper;
    private final NextMatchFlagMapper nextMatchFlagMapper;
    private final NativeMethods nativeMethods;
    public static int sentinel = 0;

    /**
     * Creates a new ColorConverter, HeartbeatService and NativeMethodsImpl for each service, but
     * uses the shared instances of the two flag mappers.
     */
    public FindService(BrowserHandle browser) {
        this(browser,
             new ColorConverter(),
             new HeartbeatService(),
             FindFlagMapper.getInstance(),
             NextMatchFlagMapper.getInstance(),
             new NativeMethodsImpl());
    }

    /**
     * Stores the collaborators as given, with no null checks, so a null collaborator only fails
     * when a method that uses it runs.
     */
    FindService(BrowserHandle browser,
                ColorConverter colorConverter,
                HeartbeatService heartbeatService,
                FindFlagMapper findFlagMapper,
                NextMatchFlagMapper nextMatchFlagMapper,
                NativeMethods nativeMethods) {
        int sentinelHit = sentinel;
        this.browser = browser;
        this.colorConverter = colorConverter;
        this.heartbeatService = heartbeatService;
        this.findFlagMapper = findFlagMapper;
        this.nextMatchFlagMapper = nextMatchFlagMapper;
        this.nativeMethods = nativeMethods;

        if (sentinelHit != 0) {
            MozillaBrowserCanvas.controlFlag = !MozillaBrowserCanvas.controlFlag;
        }
    }

    /**
     * Behaves the same as the three-argument form called with a null flag array.
     */
    public void findAndHighlight(String search, Color color) {
        findAndHighlight(search, color, null);
    }

    public void findAndHighlight(String search, Color color, FindFlag[] flags) {
        // A null search throws NullPointerException here. A term that is empty after normalizing
        // returns early, before the color is converted, the flags are mapped or a session is
        // started.
        String normalizedSearch = normalizeSearchTerm(search);
        if (normalizedSearch.length() <= 0) {
            return;
        }

        int encodedColor = this.colorConverter.convert(color);
        int mappedFlags = this.findFlagMapper.flagsOf(flags);

        // Starts a new session on the caller's thread for every accepted request, before the task
        // reaches the executor.
        FindBundle bundle = makeFindBundle();
        doFindAndSurround(normalizedSearch, encodedColor, mappedFlags, bundle);
    }

    /**
     * Replaces every match of the decoded regular expression with one space and trims both ends. A
     * term made only of such matches and whitespace therefore ends up empty.
     */
    private String normalizeSearchTerm(String search) {
        return search.replaceAll(decodeString(""), " ").trim();
    }

    private FindBundle makeFindBundle() {
        SearchSession session = this.heartbeatService.startSession();
        return new FindBundle(session);
    }

    /**
     * Only builds the task and passes it on. Whether it runs at once or later depends on the
     * NativeMethods implementation.
     */
    private void doFindAndSurround(String normalizedSearch, int encodedColor, int mappedFlags, FindBundle bundle) {
        FindTask findTask = new FindTask(this,
                                         normalizedSearch,
                                         encodedColor,
                                         mappedFlags,
                                         bundle);

        this.nativeMethods.execute(findTask);
    }

    /**
     * Cancels through the HeartbeatService that opened the sessions and queues no native task.
     */
    public void cancelAllSearches() {
        this.heartbeatService.cancelAll();
    }

    public void clearAllMatches() {
        ClearMatchesTask clearTask = new ClearMatchesTask(this);
        this.nativeMethods.execute(clearTask);
    }

    /**
     * Passes no options, while previousMatch passes BACKWARD. This is the only difference between
     * the two.
     */
    public void nextMatch() {
        doNextMatch((SearchOption[]) null);
    }

    public void previousMatch() {
        doNextMatch(new SearchOption[] { SearchOption.BACKWARD });
    }

    /**
     * Maps the options to an int on the caller's thread, so the task carries only that int.
     */
    private void doNextMatch(SearchOption[] options) {
        int mappedOptions = this.nextMatchFlagMapper.flagsOf(options);
        NextMatchTask nextTask = new NextMatchTask(this, mappedOptions);
        this.nativeMethods.execute(nextTask);
    }

    /**
     * Package-level static accessors let the task classes reach the private browser and
     * NativeMethods fields without public getters.
     */
    static BrowserHandle browserOf(FindService service) {
        return service.browser;
    }

    static NativeMethods nativeMethodsOf(FindService service) {
        return service.nativeMethods;
    }

    /**
     * Uses the same XOR scheme as the other helpers but with its own five keys, repeating every
     * five characters; applying it twice restores the input.
     */
    private static String decodeString(String obfuscated) {
        char[] encoded = obfuscated.toCharArray();
        int length = encoded.length;

        for (int i = 0; i < length; i++) {
            int index = i;
            char ch = encoded[index];
            int key;

            switch (i % 5) {
                case 0:
                    key = 54;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 79;
                    break;
                default:
                    key = 45;
                    break;
            }

            encoded[index] = (char) (ch ^ key);
        }

        return new String(encoded);
    }
}
