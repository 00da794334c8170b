/*
 * Orders FlowItems by label through StringComparator; FlowSection uses it to sort thumbnails.
 */
package icons;

class ItemNameComparator2 extends StringComparator {
    final FlowSection section;

    ItemNameComparator2(FlowSection section) {
        this.section = section;
    }

    protected String getString(Object item) {
        return ((FlowItem) item).getLabel();
    }
}
