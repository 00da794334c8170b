package icons;

import java.util.List;

/**
 * Pairs a group name with the list of nodes collected under it; GroupedTableBuilder adds to the
 * returned list directly, so the group holds no separate copy.
 */
class NameGroup {
    private String name;
    private List items;

    public NameGroup(String name, List items) {
        this.items = items;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }
}
