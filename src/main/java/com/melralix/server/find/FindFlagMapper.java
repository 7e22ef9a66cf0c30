package com.melralix.server.find;

import com.melralix.swing.FindFlag;

/**
 * Turns the find flags a caller gives into the engine's flag bits.
 */
class FindFlagMapper {

    /**
     * Only IGNORE_CASE has an entry, mapped to bit 1.
     */
    private static final FindFlagMapper INSTANCE =
            new FindFlagMapper(new ArgumentsBuilder().addArgument(FindFlag.IGNORE_CASE, 1).build());

    private final FlagMapper flags;

    private FindFlagMapper(FlagMapper flags) {
        this.flags = flags;
    }

    static FindFlagMapper getInstance() {
        return INSTANCE;
    }

    /**
     * A null array gives 0.
     */
    int map(FindFlag[] findFlags) {
        return flags.flagsOf(findFlags);
    }
}
