/*
 * Passes grid visibility straight to the editor and keeps no state of its own.
 */
package icons;

/**
 * The grid settings of a diagram editor, as the diagram toolbar shows them.
 */
public class DiagramGrid
{
    private final DiagramEditor editor;

    public DiagramGrid(DiagramEditor editor)
    {
        this.editor = editor;
    }

    public boolean isVisible()
    {
        return editor.isGridVisible();
    }

    public void setVisible(boolean visible)
    {
        editor.setGridVisible(visible);
    }
}
