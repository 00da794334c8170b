/*
 * run publishes the model, context and event in a thread-local slot for as long as
 * target.perform() runs. The static getters read that slot, so a command can reach its invocation
 * without parameters. Each thread sees only its own run, and the slot is back to its earlier state
 * once run returns.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Runs a command target for a project: while the target performs, the project model, the context
 * the command was invoked in (e.g. the selection of the component) and the event are the current
 * invocation, which the command reads through {@link #getCurrentModel()}, {@link
 * #getCurrentContext()} and {@link #getCurrentEvent()}. Nothing runs without a project; a
 * failing command is logged.
 */
public class CommandRunner {

    /**
     * Holds model, context and event in that order; the getters read indices 0, 1 and 2.
     */
    private static final ThreadLocal<Object[]> CURRENT = new ThreadLocal<Object[]>();

    public void run(ProjectModel model, Object context, ActionTarget target, ActionEvent event) {
        if (model == null || target == null) {
            return;
        }
        // The outer invocation is saved, so a command that runs another command gets it back
        // afterwards. When there is none, the slot is removed so the thread keeps no reference to
        // the project.
        Object[] previous = CURRENT.get();
        CURRENT.set(new Object[] {model, context, event});
        try {
            target.perform();
        } catch (RuntimeException e) {
            ErrorLogger.log(e);
        } finally {
            if (previous != null) {
                CURRENT.set(previous);
            } else {
                CURRENT.remove();
            }
        }
    }

    /** The project model of the command running on this thread, or null. */
    public static ProjectModel getCurrentModel() {
        Object[] current = CURRENT.get();
        return current == null ? null : (ProjectModel) current[0];
    }

    /** The context of the command running on this thread, or null. */
    public static Object getCurrentContext() {
        Object[] current = CURRENT.get();
        return current == null ? null : current[1];
    }

    /** The event of the command running on this thread, or null. */
    public static ActionEvent getCurrentEvent() {
        Object[] current = CURRENT.get();
        return current == null ? null : (ActionEvent) current[2];
    }
}
