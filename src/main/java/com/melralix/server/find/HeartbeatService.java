package com.melralix.server.find;

/**
 * Gives each search a heartbeat and ends all of them at once.
 */
class HeartbeatService {

    /**
     * All heartbeats share this one generation, so a single advance affects every heartbeat made
     * before it.
     */
    private final SearchGeneration generation = new SearchGeneration(null);

    SearchHeartbeat newHeartbeat() {
        return new SearchHeartbeat(generation);
    }

    void cancelAll() {
        generation.advance();
    }
}
