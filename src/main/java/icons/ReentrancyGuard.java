/*
 * A plain unsynchronized boolean; nesting works only because callers restore the value they saw,
 * since the flag keeps no count.
 */
package icons;

/**
 * Marks that a guarded operation is running, so handlers it sets off can tell their own events
 * from the user's. Callers save the old state, set it, and put the saved state back when done, so
 * guarded operations may nest.
 */
class ReentrancyGuard {
    private boolean active;

    boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
    }
}
