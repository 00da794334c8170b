package icons;

/**
 * Menu item that wraps a new PdfDocAction for each instance.
 */
public class PdfDocItem extends WrappedAction {
    public PdfDocItem() {
        super(new PdfDocAction());
    }
}
