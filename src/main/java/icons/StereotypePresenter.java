/*
 * Shows one shape's stereotype caption and keeps track of the component it was shown on. present
 * builds the caption, picks the label, owner or shape to show it on, sets the tool tip and
 * foreground there and may start a one-shot flash. refresh shows the tool tip again, and dispose
 * stops the flash and restores the component's colour. shownOn and plainForeground remember the
 * component last changed and its colour before highlighting, and the flash timer, a Swing Timer,
 * runs its action on the event thread.
 */
package icons;

import java.awt.Color;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Shows the stereotypes of a shape's model: the caption («name, name») becomes the tool tip of
 * the shape's label (or of the shape when it has no label). A highlighted shape shows its label
 * in the highlight colour; with animation a change briefly flashes the label.
 */
public class StereotypePresenter {
	static final Color HIGHLIGHT = new Color(0, 102, 204);
	private static final int FLASH_MILLIS = 600;

	private final NodeView shape;
	/**
	 * Kept between calls so present can tell whether the caption changed.
	 */
	private String caption = "";
	private JComponent shownOn;
	/**
	 * Colour of the target before any highlighting, restored by the flash and by dispose.
	 */
	private Color plainForeground;
	/**
	 * The pending flash, if any; at most one runs at a time.
	 */
	private Timer flash;

	public StereotypePresenter(NodeView shape) {
		this.shape = shape;
	}

	/** The caption shown for the stereotypes, "" when the model has none. */
	public String getCaption() {
		return caption;
	}

	/**
	 * Shows the stereotypes of the model on the label.
	 *
	 * @param hidden stereotype names left out of the caption, or null
	 * @param support translates the caption text for display
	 * @param owner the shape presenting the model
	 */
	public void present(NodeView label, ModelElement2 model, String[] hidden, boolean animate,
			boolean highlighted, LabelEditSupport support, NamedLeaf owner) {
		// The hidden names are wrapped as a list so they can be checked with contains.
		String names = stereotypeNames(model, hidden == null ? null : Arrays.asList(hidden));
		// Names "entity, table" become «entity, table» before translation; with no names the
		// caption is "" and the translator isn't called.
		String newCaption = names.length() == 0 ? "" : support.translateText("\u00ab" + names + "\u00bb");
		// Compared before the caption is replaced, so the flash fires only for a real change of
		// text.
		boolean changed = !newCaption.equals(caption);
		caption = newCaption;
		// Label first, then owner, then the shape itself.
		JComponent target = label != null ? label : owner != null ? owner : shape;
		// The colour is captured only the first time or when the target changes, so a target
		// already in the highlight colour isn't taken for its plain colour.
		if (plainForeground == null || target != shownOn) {
			plainForeground = target.getForeground();
		}
		shownOn = target;
		refresh(label);
		// Applied on every call, so turning highlighting off restores the remembered colour.
		target.setForeground(highlighted ? HIGHLIGHT : plainForeground);
		if (animate && changed) {
			flash(target, highlighted ? HIGHLIGHT : plainForeground);
		}
	}

	/** Shows the current caption again (e.g. after the label was rebuilt). */
	public void refresh(NodeView label) {
		JComponent target = label != null ? label : shape;
		// An empty caption takes the tool tip off instead of showing an empty one.
		target.setToolTipText(caption.length() == 0 ? null : caption);
		target.repaint();
	}

	/** Flashes the target in the highlight colour, then back to the given colour. */
	private void flash(final JComponent target, final Color restore) {
		// Stopping the previous flash means its restore no longer fires, so only the newest
		// restore colour is applied.
		if (flash != null) {
			flash.stop();
		}
		// Starts in the opposite colour: a highlighted target flashes plain and a plain one
		// flashes highlighted, and after FLASH_MILLIS the restore colour comes back.
		target.setForeground(restore == HIGHLIGHT ? plainForeground : HIGHLIGHT);
		flash = new Timer(FLASH_MILLIS, e -> {
			target.setForeground(restore);
			target.repaint();
		});
		// One shot; the timer isn't reused.
		flash.setRepeats(false);
		flash.start();
	}

	/** The stereotype names of the model joined with ", ", in the model's order. */
	static String stereotypeNames(ModelElement2 model, List<String> hidden) {
		StringBuilder names = new StringBuilder();
		ElementCollection stereotypes = model == null ? null
				: model.getModelPropertyAsCompositeMetaModelElementCollection("stereotypes", false);
		if (stereotypes != null) {
			for (Iterator it = stereotypes.metaModelElementIterator(); it.hasNext();) {
				Object next = it.next();
				// Entries that aren't model elements use their string form.
				String name = next instanceof ModelElement2 ? ((ModelElement2) next).getName() : String.valueOf(next);
				// Null names and hidden names are skipped, and the separator goes only between
				// names that are kept.
				if (name != null && (hidden == null || !hidden.contains(name))) {
					if (names.length() > 0) {
						names.append(", ");
					}
					names.append(name);
				}
			}
		}
		return names.toString();
	}

	/** Stops a running flash and takes the caption off the label. */
	public void dispose() {
		if (flash != null) {
			flash.stop();
			flash = null;
		}
		// Puts the remembered colour back and takes off the tool tip on the component last shown
		// on.
		if (shownOn != null) {
			shownOn.setToolTipText(null);
			if (plainForeground != null) {
				shownOn.setForeground(plainForeground);
			}
			shownOn = null;
		}
		caption = "";
	}
}
