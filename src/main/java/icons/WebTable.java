package icons;

/**
 * Canvas node for a table of a web page: rows of cells under a header row. It shows text, so it has a font, shows a list of items, has a header, has a background colour, has a border colour.
 */
public class WebTable extends ComponentNode {
    public WebTable(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isTextBearing() {
        return true;
    }

    @Override
    public final boolean hasItems() {
        return true;
    }

    @Override
    public final boolean hasHeader() {
        return true;
    }

    @Override
    public final boolean hasBackgroundColor() {
        return true;
    }

    @Override
    public final boolean hasBorderColor() {
        return true;
    }
}
