/*
 * A validation action whose run passes straight to the context's checkWorkingSprints.
 */
package icons;

/**
 * Makes sure the project has exactly one working sprint (see
 * {@link ValidationContext#checkWorkingSprints()}); queued once per sprint, it does its work
 * once.
 */
final class WorkingSprintCheck implements ValidationAction {
    final ValidationContext context;

    WorkingSprintCheck(ValidationContext context) {
        this.context = context;
    }

    public void run() {
        context.checkWorkingSprints();
    }
}
