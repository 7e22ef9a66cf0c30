package com.melralix.server.find;

/**
 * Turns the direction of a next-match request into the engine's flag bits.
 */
class NextMatchFlagMapper {

    /**
     * PREVIOUS maps to bit 1. An empty or null array gives flags 0.
     */
    private static final NextMatchFlagMapper INSTANCE =
            new NextMatchFlagMapper(new ArgumentsBuilder().addArgument(MatchDirection.PREVIOUS, 1).build());

    private final FlagMapper flags;

    private NextMatchFlagMapper(FlagMapper flags) {
        this.flags = flags;
    }

    static NextMatchFlagMapper getInstance() {
        return INSTANCE;
    }

    int map(MatchDirection[] directions) {
        return flags.flagsOf(directions);
    }
}
