/*
 * Extends Swing's HTMLDocument with one listener that hears about every insert, remove and
 * attribute change. The three fire overrides run the normal Swing notification first and then call
 * fireChanged. setElementAttributes rewrites an element's attributes under the document's write
 * lock and then calls fireChanged itself.
 */
package icons;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * The HTML document of a rich text editor: an HTML document whose elements' attributes can be
 * replaced (to restyle a list or a paragraph in place), telling its listener of each change.
 */
public class StyledDocument2 extends HTMLDocument {
	private DocumentListener2 listener;

	public StyledDocument2() {
	}

	/** The root element of the document's element tree. */
	public Element getRootElement() {
		return getDefaultRootElement();
	}

	/** The listener told of each change of the document (may be null). */
	public void setChangeListener(DocumentListener2 listener) {
		this.listener = listener;
	}

	/**
	 * Gives the element the attributes, keeping its tag (name) as given; listeners are told of
	 * the change.
	 */
	public void setElementAttributes(Element element, AttributeSet attributes, HTML.Tag tag) {
		// fireChanged runs only after the finally block, so the listener is always called with the
		// lock already released.
		writeLock();
		try {
			// Relies on the element's attribute set being mutable, as HTMLDocument's elements are;
			// any other set makes the cast throw ClassCastException.
			MutableAttributeSet target = (MutableAttributeSet) element.getAttributes();
			// Removing the set from itself empties it, so none of the old attributes survive next
			// to the new ones.
			target.removeAttributes(target);
			target.addAttributes(attributes);
			// Added last, so the given tag wins even when attributes carries a NameAttribute of
			// its own.
			target.addAttribute(javax.swing.text.StyleConstants.NameAttribute, tag);
		} finally {
			writeUnlock();
		}
		fireChanged();
	}

	/** Tells the listener that the document changed. */
	protected void fireChanged() {
		if (listener != null) {
			listener.onChange(this);
		}
	}

	@Override
	protected void fireChangedUpdate(javax.swing.event.DocumentEvent e) {
		super.fireChangedUpdate(e);
		fireChanged();
	}

	@Override
	protected void fireInsertUpdate(javax.swing.event.DocumentEvent e) {
		super.fireInsertUpdate(e);
		fireChanged();
	}

	@Override
	protected void fireRemoveUpdate(javax.swing.event.DocumentEvent e) {
		super.fireRemoveUpdate(e);
		fireChanged();
	}
}
