/*
 * Layout callbacks for the board: layoutTag places each note and grows the board's row and column
 * counts to cover it, and locate sizes a text area and returns where the next one should go.
 */
package icons;

import java.awt.Point;

import javax.swing.JTextArea;

class NoteLayoutManager implements LayoutAccessor {
    final StoryBoard canvas;

    NoteLayoutManager(StoryBoard canvas) {
        this.canvas = canvas;
    }

    public void layoutTag(EditableTextNote comp, int x, int y, int w, int h, int row, int col) {
        // Open cards are shifted 2 pixels up and to the left of their slot.
        if (comp instanceof UserStoryCard2 && ((UserStoryCard2) comp).isOpen()) {
            x -= 2;
            y -= 2;
        }

        comp.setBounds(x, y, w, h);
        comp.doLayout();

        // The counts only grow here; the stored value is the largest index seen plus one.
        if (row + 1 > canvas.rowCount) {
            canvas.rowCount = row + 1;
        }

        if (col + 1 > canvas.columnCount) {
            canvas.columnCount = col + 1;
        }
    }

    public Point locate(JTextArea tag, int x, int y) {
        // Example: a 60-pixel-high area placed at (10, 10) in horizontal layout returns (10, 90),
        // because 10 + 60 + 20 = 90; otherwise it returns (280, 10).
        int stepX = 250;

        tag.setSize(stepX, 0);
        tag.setBounds(x, y, stepX, tag.getPreferredSize().height);

        if (canvas.horizontalLayout) {
            y = tag.getY() + tag.getHeight() + 20;
        } else {
            x = tag.getX() + tag.getWidth() + 20;
        }

        return new Point(x, y);
    }
}
