/*
 * Progress task for requirements-spec generation that cannot be cancelled and starts with a
 * maximum of -1. execute marks it started and queues RequirementsSpecRunnable on the Swing event
 * thread, and that runnable finishes the task. cancel only marks the task cancelled.
 */
package icons;

import javax.swing.SwingUtilities;

class RequirementsSpecTask extends ProgressTask {
    final boolean fromSelection;
    final DiagramElement3 model;
    final UseCaseActions useCaseActions;

    public RequirementsSpecTask(UseCaseActions useCaseActions, boolean fromSelection, DiagramElement3 model) {
        this.useCaseActions = useCaseActions;
        this.fromSelection = fromSelection;
        this.model = model;
        setMinimum(0);
        setMaximum(-1);
        setValue(0);
        setCancelable(false);
        setTitle(Messages.getInstance().getString("Generate Requirements Spec."));
    }

    @Override
    public void execute() {
        markStarted();
        SwingUtilities.invokeLater(new RequirementsSpecRunnable(this));
    }

    @Override
    public void cancel() {
        markCancelled();
    }
}
