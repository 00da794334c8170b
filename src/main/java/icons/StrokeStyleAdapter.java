package icons;

import java.awt.Color;
import java.awt.geom.AffineTransform;

/**
 * This is the base adapter for the styles with a cap setting, dash values, colors and a transform.
 * The linear gradient adapter extends it.
 */
abstract class StrokeStyleAdapter extends BaseShapeAdapter {

    /** This constant identifies the FIRST stroke end cap. */
    private static final int CAP_FIRST = 0;

    /** This constant identifies the SECOND stroke end cap. */
    private static final int CAP_SECOND = 1;

    /** This constant identifies the default stroke end cap. */
    private static final int CAP_OTHER = 2;

    /**
     * This method updates the view object with the state values from the model object. It does not
     * check first if a change has been made or not.
     * 
     * @param target This is the view object that needs to be updated.
     * @param state This is the model object that needs to be read.
     */
    public void pushState(Object target, Object state) {

        StrokeTarget strokeTarget = (StrokeTarget) target;

        StrokeState strokeState = (StrokeState) state;

        // The stored cap maps 0 to FIRST and 1 to SECOND. Any other value, such as 2 or 7, gives
        // DEFAULT.
        int cap = strokeState.getCap();
        StrokeCap capStyle = StrokeCaps.DEFAULT;
        if (cap == CAP_FIRST) {
            capStyle = StrokeCaps.FIRST;
        } else if (cap == CAP_SECOND) {
            capStyle = StrokeCaps.SECOND;
        }
        strokeTarget.setCap(capStyle);

        strokeTarget.setDashes(strokeState.getDashes());
        strokeTarget.setColors(strokeState.getColors());
        strokeTarget.setTransform(strokeState.getTransform());
    }

    /**
     * This method updates the model with the state from the view object. Each changed value is
     * recorded with the undo manager when one is available.
     * 
     * @param target This is the view object containing the newly edited state.
     * @param state This is the model that needs to be updated.
     */
    public void pullState(Object target, Object state) {

        UndoManager undo = UndoManager.getEditable();

        StrokeTarget strokeTarget = (StrokeTarget) target;

        StrokeCap currentCap = strokeTarget.getCap();
        // This is the reverse mapping. Any cap other than FIRST or SECOND is stored as 2, so a
        // stored 7 pushes as DEFAULT and pulls back as 2.
        int cap = CAP_OTHER;
        // The view must always return a cap, because equals is called on it without a null check.
        if (currentCap.equals(StrokeCaps.FIRST)) {
            cap = CAP_FIRST;
        } else if (currentCap.equals(StrokeCaps.SECOND)) {
            cap = CAP_SECOND;
        }
        StrokeState strokeState = (StrokeState) state;
        if (!valuesEqual(strokeState.getCap(), cap)) {
            if (undo != null) {
                undo.record(new CapChange(strokeState));
            }
            // The change is recorded before the new cap is stored.
            strokeState.setCap(cap);
        }

        // Dashes, colors and transform are each compared and recorded separately, so one edit
        // records only the values it changed.
        double[] dashes = strokeTarget.getDashes();
        if (!valuesEqual(strokeState.getDashes(), dashes)) {
            if (undo != null) {
                undo.record(new DashChange(strokeState));
            }
            strokeState.setDashes(dashes);
        }

        Color[] colors = strokeTarget.getColors();
        if (!valuesEqual(strokeState.getColors(), colors)) {
            if (undo != null) {
                undo.record(new ColorsChange(strokeState));
            }
            strokeState.setColors(colors);
        }

        AffineTransform transform = strokeTarget.getTransform();
        if (!valuesEqual(strokeState.getTransform(), transform)) {
            if (undo != null) {
                undo.record(new InverseTransformBinding(strokeState));
            }
            strokeState.setTransform(transform);
        }
    }

}
