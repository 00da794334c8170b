/*
 * Single-method callback that performs one command when run.
 */
package icons;

/**
 * A command that the editor bridge runs in the workspace (or, in plugin mode, in a dialog; see
 * EditorBridge.executeCommand and CommandPanel).
 */
public interface Command {
	void execute();
}
