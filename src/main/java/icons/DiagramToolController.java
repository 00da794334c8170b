/*
 * Canvas subclass that keeps toolbar state next to the inherited tool: a grid built from the
 * editor, a quality model, a hand tool with a hand-mode flag, and the tool-lock and
 * selector-default flags. enableHandMode uses whatever hand tool was set before and sets a null
 * tool when none was. Hand mode ends through disableHandMode, or through setTool with any tool
 * other than the hand. The move cursor on the editor component follows the flag. The lock and
 * selector-default flags are only stored here for others to read.
 */
package icons;

import java.awt.Cursor;

/**
 * The canvas of a diagram as its toolbar drives it: the selected tool, hand (pan) mode, whether
 * the chosen tool stays after use, the grid and the diagram's quality model.
 */
public class DiagramToolController extends Canvas
{
    private final DiagramGrid gridSettings;

    private final QualityModel qualityModel = new QualityModel();

    private boolean handMode;

    private Renderer handTool;

    private boolean toolLocked;

    private boolean selectorDefault = true;

    public DiagramToolController(DiagramEditor editor)
    {
        super(editor);
        gridSettings = new DiagramGrid(editor);
    }

    public DiagramGrid getGridSettings()
    {
        return gridSettings;
    }

    public QualityModel getQualityModel()
    {
        return qualityModel;
    }

    /** The tool in use, or null for the selector. */
    public Renderer getSelectedTool()
    {
        return getRenderer();
    }

    /** The diagram whose options the toolbar reads and saves. */
    public DiagramElement3 getSettings()
    {
        return getDiagram();
    }

    /** Whether the hand button stands for "no tool" when no toolbar item matches the tool. */
    public boolean isSelectorDefault()
    {
        return selectorDefault;
    }

    public void setSelectorDefault(boolean selectorDefault)
    {
        this.selectorDefault = selectorDefault;
    }

    /** The tool whose behavior pans the view while hand mode is on (the tools palette's hand). */
    public void setHandTool(Renderer handTool)
    {
        this.handTool = handTool;
    }

    /** Hand mode makes the hand the editor's tool; the editor's canvas shows the move cursor. */
    public void enableHandMode()
    {
        // super.setTool is used so the override's hand-mode check is skipped while hand mode is
        // being entered.
        super.setTool(handTool);
        handMode = true;
        getEditor().getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    }

    public void disableHandMode()
    {
        handMode = false;
        getEditor().getComponent().setCursor(Cursor.getDefaultCursor());
        // The tool is cleared only while the hand is still the current tool, so a tool chosen in
        // the meantime stays.
        if (handTool != null && getRenderer() == handTool)
        {
            super.setTool(null);
        }
    }

    /** Choosing another tool (or none) ends hand mode. */
    @Override
    public void setTool(Renderer tool)
    {
        // In hand mode setTool(handTool) keeps it on, while setTool(null) or setTool of another
        // tool clears the flag and restores the default cursor before the tool is passed on.
        if (handMode && (tool == null || tool != handTool))
        {
            handMode = false;
            getEditor().getComponent().setCursor(Cursor.getDefaultCursor());
        }
        super.setTool(tool);
    }

    public boolean isHandMode()
    {
        return handMode;
    }

    /** Whether the chosen tool stays selected after it was used once. */
    public boolean isToolLocked()
    {
        return toolLocked;
    }

    public void setToolLocked(boolean toolLocked)
    {
        this.toolLocked = toolLocked;
    }
}
