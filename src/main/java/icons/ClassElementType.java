/*
 * Holds one class-shape tool's fixed settings. All are set once in the constructor and read
 * through getters. Building a tool with a group enrolls it in that group, so no separate call is
 * needed.
 */
package icons;

import java.awt.Image;

/**
 * A toolbar tool of a diagram that acts on class shapes: its type id, icon and label, the group
 * it is shown in, and the filter that looks up the model elements it offers. The tool applies to
 * a canvas item only when {@link #accepts} says so; by default, to any class shape.
 */
public class ClassElementType {

    private final DiagramCanvas canvas;
    private final int type;
    private final Image icon;
    private final String label;
    private final ToolGroup toolGroup;
    private final ElementFilter filter;

    public ClassElementType(DiagramCanvas canvas, int type, Image icon, String label, ToolGroup toolGroup, ElementFilter filter) {
        this.canvas = canvas;
        this.type = type;
        this.icon = icon;
        this.label = label;
        this.toolGroup = toolGroup;
        this.filter = filter;
        // Done last, so the group is handed a tool whose fields are all set; a null group skips
        // enrollment.
        if (toolGroup != null) {
            toolGroup.add(this);
        }
    }

    public DiagramCanvas getCanvas() {
        return canvas;
    }

    public int getType() {
        return type;
    }

    public Image getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public ToolGroup getToolGroup() {
        return toolGroup;
    }

    public ElementFilter getFilter() {
        return filter;
    }

    /** Whether the tool applies to the canvas item: any shape of a class. */
    public boolean accepts(ColumnType columnType) {
        // A null item is not an instance of anything, so it is rejected.
        return columnType instanceof ClassColumn;
    }
}
