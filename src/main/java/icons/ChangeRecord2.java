/*
 * Holds changed elements keyed by object id, together with one change type. SyncModel finds a
 * record by two ids and a type, then asks conflicts whether a proposed change is allowed.
 */
package icons;

import java.util.Hashtable;

public class ChangeRecord2 {

    private int changeType;
    /**
     * Adding an id that is already present replaces its ChangedElement.
     */
    private Hashtable elements;

    public ChangeRecord2() {
        this.elements = new Hashtable();
    }

    public void addElement(String id, String parent, String name) {
        elements.put(id, new ChangedElement(this, parent, name));
    }

    public Hashtable getElements() {
        return elements;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    /**
     * True unless both ids are recorded and either their stored names equal parent1 and parent2
     * (null counts as "") or changeType differs from this record's type. For example, stored names
     * "A" and "B" with parents "A" and "B" give false.
     */
    public boolean conflicts(String id1, String id2, String parent1, String parent2, int changeType) {
        boolean result = true;
        String aParent1 = parent1 == null ? "" : parent1;
        String aParent2 = parent2 == null ? "" : parent2;

        ChangedElement element1 = (ChangedElement) elements.get(id1);
        ChangedElement element2 = (ChangedElement) elements.get(id2);

        if (element1 != null && element2 != null) {
            if (element1.getName().equals(aParent1)
                    && element2.getName().equals(aParent2)) {
                result = false;
            } else if (changeType != this.changeType) {
                result = false;
            }
        }

        return result;
    }

    public boolean containsBoth(String id1, String id2, int changeType) {
        if (elements.containsKey(id1) && elements.containsKey(id2) &&
                this.changeType == changeType) {
            return true;
        }
        return false;
    }
}
