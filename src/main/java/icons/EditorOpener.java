/*
 * Deferred task that hands a saved editor status, together with the scenario's states as an array,
 * back to a newly opened state editor. StoryboardPanel.openEditor runs it from its finally block,
 * after the editor is activated.
 */
package icons;

import java.util.ArrayList;

class EditorOpener implements Runnable
{
	final StateEditor editor;
	final EditorStatus callback;
	final ArrayList states;
	final StoryboardPanel owner;

	EditorOpener(StoryboardPanel owner, StateEditor editor, EditorStatus callback, ArrayList states)
	{
		this.owner = owner;
		this.editor = editor;
		this.callback = callback;
		this.states = states;
	}

	public void run()
	{
		editor.restoreStatus(callback,
				(StateElement[])states.toArray(new StateElement[states.size()]));
	}
}
