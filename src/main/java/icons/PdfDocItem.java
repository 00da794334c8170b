package icons;

/**
 * Menu item that wraps a new GeneratePdfDocAction for each instance.
 */
public class PdfDocItem extends WrappedAction {
    public PdfDocItem() {
        super(new GeneratePdfDocAction());
    }
}
