/*
 * A StringComparator that sorts DiagramElement3 objects by their getName value.
 */
package icons;

class NameComparator2 extends StringComparator {
    final ItemStrip strip;

    NameComparator2(final ItemStrip strip) {
        this.strip = strip;
    }

    @Override
    protected String getString(final Object o) {
        return ((DiagramElement3) o).getName();
    }
}
