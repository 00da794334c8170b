package icons;

/**
 * Calls justifyVertical on the active diagram editor; enablement via canAlign and exception
 * logging come from the alignment base class.
 */
public class JustifyVerticalAction extends AbstractAlignAction {

    public JustifyVerticalAction() {
        super("Vertical", 'V', "icons/VPUML/toolbar/AlignJustifyVertical.png");
    }

    @Override
    protected void applyAlignment(DiagramEditor e) {
        e.justifyVertical();
    }
}
