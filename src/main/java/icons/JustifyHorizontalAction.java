package icons;

/**
 * Calls justifyHorizontal on the active diagram editor; enablement via canAlign and exception
 * logging come from the alignment base class.
 */
public class JustifyHorizontalAction extends AbstractAlignAction {

    public JustifyHorizontalAction() {
        super("Horizontal", 'H', "icons/VPUML/toolbar/AlignJustifyHorizontal.png");
    }

    @Override
    protected void applyAlignment(DiagramEditor e) {
        e.justifyHorizontal();
    }
}
