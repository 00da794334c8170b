/*
 * Holds one flattened note point with its bullet label and nesting depth, plus optional extra
 * labels that UseCaseNoteTable appends after the label, separated by " | ".
 */
package icons;

import com.vp.plugin.model.IUseCaseNotePoint;

import java.util.ArrayList;
import java.util.Collection;

class NotePointRow {
    private final String label;
    private final IUseCaseNotePoint point;
    private final int depth;
    private Collection extraLines;

    public NotePointRow(String label, IUseCaseNotePoint point, int depth) {
        super();
        this.label = label;
        this.point = point;
        this.depth = depth;
    }

    public String[] getExtraLines() {
        return this.extraLines == null ? null : (String[]) this.extraLines.toArray(new String[this.extraLines.size()]);
    }

    /**
     * Ignores a line equal to the label and creates the list lazily, so getExtraLines returns null
     * until a distinct line arrives.
     */
    public void addExtraLine(String line) {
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

    public IUseCaseNotePoint getPoint() {
        return this.point;
    }

    public int getDepth() {
        return this.depth;
    }
}
