package com.melralix.server.find;

/**
 * Tells a running search whether it is still wanted: it is until the searches are cancelled.
 */
class SearchHeartbeat {

    private final SearchGeneration generation;

    private final int started;

    SearchHeartbeat(SearchGeneration generation) {
        this.generation = generation;
        // Stores the generation seen at creation. The heartbeat stays alive while the shared
        // generation still treats that value as current.
        this.started = generation.getGeneration();
    }

    boolean isAlive() {
        return generation.isCurrent(started);
    }
}
