/*
 * A TopComponent holding at most one DiagramEditor in the center of a BorderLayout; setEditor
 * swaps it and getDiagram returns it.
 */
package vpsdenb.component;

import icons.DiagramEditor;

import java.awt.BorderLayout;

import org.openide.windows.TopComponent;

/**
 * The IDE window that shows one diagram editor inside the NetBeans window system.
 */
public class DiagramComponent extends TopComponent
{
	private DiagramEditor editor;

	public DiagramComponent()
	{
		setLayout(new BorderLayout());
	}

	/** Shows the editor in this window, replacing the editor shown before (if any). */
	public void setEditor(DiagramEditor editor)
	{
		if (this.editor != null)
		{
			// The old editor is removed first so that the two never stay children at the same
			// time.
			remove(this.editor);
		}
		this.editor = editor;
		if (editor != null)
		{
			add(editor, BorderLayout.CENTER);
		}
		// Swing needs revalidate after the children change, and repaint to clear the old editor's
		// pixels.
		revalidate();
		repaint();
	}

	/** The editor shown in this window, or null before one is set. */
	public DiagramEditor getDiagram()
	{
		return editor;
	}

	public int getPersistenceType()
	{
		// a diagram window is reopened from the project, not from the window system's state
		return PERSISTENCE_NEVER;
	}
}
