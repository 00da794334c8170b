package icons;

/**
 * Generates the requirements specification from the selection or from the whole project, as the
 * task says. In finally it sets progress to the maximum and finishes the task, even when
 * generation throws.
 */
class RequirementsSpecRunnable implements Runnable {
    final RequirementsSpecTask task;

    RequirementsSpecRunnable(RequirementsSpecTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (this.task.fromSelection) {
                SelectionSpecGenerator.generate(this.task.model);
            } else {
                ProjectSpecGenerator.generate(this.task.model);
            }
        } finally {
            this.task.setValue(this.task.getMaximum());
            this.task.finish();
        }
    }
}
