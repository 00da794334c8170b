package icons;

/**
 * Useful for tracking the intermediate state of the creation of a new Sprint in
 * the Sprint Panel.
 */
class SprintCreator {
    /**
     * Sprint current when creation began, possibly null, reselected on rollback.
     */
    final Sprint sprint;
    private Sprint savedSprint;

    public SprintCreator(Sprint sprint) {
        this.sprint = sprint;
    }
    
    public void setSavedSprint(Sprint s) {
        this.savedSprint = s;
    }
    
    public Sprint getSavedSprint() {
        return savedSprint;
    }

    /**
     * Method that can be overridden to receive notification when the Sprint
     * has been saved.
     * 
     * @param created the created sprint
     * @param um the current undo manager
     */
    public void onSaveCompleted(Sprint created, UndoManager um) {
    }
    
}
