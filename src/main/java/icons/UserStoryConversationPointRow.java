/*
 * Holds one point's label, model point and depth, plus a list of extra lines that is created only
 * when the first line differing from the label arrives. The label is also the filter that
 * addExtraLine compares against.
 */
package icons;

import com.vp.plugin.model.IUserStoryConversationPoint;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One bulleted conversation point of a story's conversation table. The label holds the indent and
 * bullet symbol, and depth is the nesting level, where 0 is the top level.
 */
class UserStoryConversationPointRow {
    final UserStoryConversationTable owner;
    private final String label;
    private final IUserStoryConversationPoint point;
    private final int depth;
    /**
     * Stays null until addExtraLine stores a line; this is how getExtraLines tells no lines apart
     * from an empty list.
     */
    private Collection extraLines;

    UserStoryConversationPointRow(UserStoryConversationTable owner, String label, IUserStoryConversationPoint point, int depth) {
        this.owner = owner;
        this.label = label;
        this.point = point;
        this.depth = depth;
    }

    /**
     * Returns null when no extra line was added.
     */
    public String[] getExtraLines() {
        // Builds a new array on each call; for example, after adding "a" and "b" it gives a
        // two-element array in that order.
        return this.extraLines == null ? null : (String[]) this.extraLines.toArray(new String[this.extraLines.size()]);
    }

    /** Adds a line shown after the label; a line equal to the label is ignored. */
    public void addExtraLine(String line) {
        // A null line is stored, since equals returns false for null; a line equal to the label,
        // such as a repeat of the bullet text, is dropped.
        if (!label.equals(line)) {
            if (this.extraLines == null) {
                this.extraLines = new ArrayList();
            }
            this.extraLines.add(line);
        }
    }

    public String getLabel() {
        return this.label;
    }

    public IUserStoryConversationPoint getPoint() {
        return this.point;
    }

    public int getDepth() {
        return this.depth;
    }
}
