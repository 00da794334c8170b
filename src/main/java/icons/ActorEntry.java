/*
 * Swing panel for one selected element: a label in the centre and a remove button at the east
 * edge. The label text follows getElement, which prefers the entry's reference and falls back to
 * the proxy's own element. setReference swaps the reference and refreshes the label.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One entry of an element selector (e.g. the primary or supporting actors of a use case): the name
 * of the element and a button that removes it from the selection. The selector binds the remove
 * button and the key listener (see ElementSelectorPanel.bindItem).
 */
public class ActorEntry extends JPanel {

	private final DiagramElement source;

	private final ElementSelectorPanel owner;

	private final JLabel label = new JLabel();

	private final JButton removeButton = new JButton("x");

	/**
	 * Not final: setReference replaces it, and it may be set to null.
	 */
	private ElementReference reference;

	public ActorEntry(DiagramElement source, ElementSelectorPanel owner) {
		super(new BorderLayout(4, 0));
		this.source = source;
		this.owner = owner;
		// Starts as a reference to the proxy itself, and is set before updateLabel reads it.
		this.reference = new ElementReference(source);
		removeButton.setMargin(new Insets(0, 2, 0, 2));
		// The button takes no focus, so keyboard focus stays on the panel, which is made focusable
		// below.
		removeButton.setFocusable(false);
		removeButton.setBorderPainted(false);
		removeButton.setContentAreaFilled(false);
		setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 1));
		setFocusable(true);
		add(label, BorderLayout.CENTER);
		add(removeButton, BorderLayout.EAST);
		updateLabel();
	}

	/** The element proxy the entry was made for. */
	public DiagramElement getSource() {
		return source;
	}

	/** The selector the entry belongs to. */
	public ElementSelectorPanel getOwner() {
		return owner;
	}

	/** The element shown: the referenced one, or the one the proxy stands for. */
	public ModelElement2 getElement() {
		// A null reference, or one that resolves to no element, falls back to the proxy's
		// metamodel element, which may also be null.
		ModelElement2 element = reference == null ? null : reference.getModelElement();
		return element != null ? element : source.getMetaModelElement();
	}

	public ElementReference getReference() {
		return reference;
	}

	/** Points the entry at the reference (the element may have been replaced) and shows its name again. */
	public void setReference(ElementReference reference) {
		this.reference = reference;
		updateLabel();
	}

	public JButton getRemoveButton() {
		return removeButton;
	}

	/** Colours the entry: the text in the foreground, the entry in the background when it is opaque. */
	public void setColors(Color foreground, Color background, boolean opaque) {
		label.setForeground(foreground);
		removeButton.setForeground(foreground);
		setBackground(background);
		setOpaque(opaque);
		repaint();
	}

	private void updateLabel() {
		ModelElement2 element = getElement();
		// With no element at all, the proxy's nickname is shown; the tooltip repeats the name for
		// text too long for the label.
		String name = element != null ? element.getNickname() : source.getNickname();
		label.setText(name);
		label.setToolTipText(name);
	}
}
