/*
 * Holds a web label's captions in an ordered list plus two scalar properties, and tells the
 * component node after every change. Every caption add or move goes through insertCaption, and
 * caption changes fire an "instances" notification. The spacing and hyperlink setters add an undo
 * binding to the change set, write the field, then notify under the property's own name. The index
 * and flag accessors only forward to the spacing and hyperlink ones, so both pairs of names read
 * and write the same state.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The values of a component made of several captions (e.g. a web label): the captions in order,
 * the spacing between their lines and whether they show as a hyperlink. The spacing and
 * hyperlink setters record an undo binding in the change set; every change notifies the
 * component (the caller records caption changes with the model's instance list). The line
 * spacing is also known as the holder's index and the hyperlink flag as its flag.
 */
public class FooterView extends ElementHolder {
	/** The model defaults of a web label's line spacing and hyperlink flag. */
	public static final int defaultLineSpacing = ((Number) ModelDefaults.getDefault("WFWebLabel", "lineSpacing")).intValue();
	/**
	 * Both defaults are read once when the class loads. A new holder still starts at 0 and false,
	 * not at these values.
	 */
	public static final boolean defaultHyperlink = Boolean.TRUE.equals(ModelDefaults.getDefault("WFWebLabel", "hyperlink"));

	/**
	 * Index 0 is the first caption.
	 */
	private final List<CaptionView> captions = new ArrayList<CaptionView>();
	private int lineSpacing;
	private boolean hyperlink;

	public FooterView(ComponentNode element) {
		super(element);
	}

	// ---- captions -----------------------------------------------------------------------------

	public void addCaption(CaptionView caption, ChangeSet changeSet) {
		insertCaption(caption, captions.size(), changeSet);
	}

	/** Puts the caption at the index (moving it there when it is already held). */
	public void insertCaption(CaptionView caption, int index, ChangeSet changeSet) {
		// Removing first turns an insert of a caption already held into a move, never a duplicate.
		// The clamp below then works on the shortened list.
		captions.remove(caption);
		// Out-of-range indexes are clamped. With [a, b, c], inserting a at 3 removes it, clamps 3
		// to 2 and gives [b, c, a]; an index of -1 puts the caption first.
		captions.add(Math.max(0, Math.min(index, captions.size())), caption);
		captionsChanged();
	}

	public void removeCaption(CaptionView caption, ChangeSet changeSet) {
		// Only a caption that was actually held triggers a notification.
		if (captions.remove(caption)) {
			captionsChanged();
		}
	}

	public CaptionView getCaption(int index) {
		return captions.get(index);
	}

	public int indexOfCaption(CaptionView caption) {
		return captions.indexOf(caption);
	}

	public int getCaptionCount() {
		return captions.size();
	}

	/** The captions in order; the iterator can't change them. */
	public Iterator captionIterator() {
		// A view over the live list: remove() on this iterator throws
		// UnsupportedOperationException, and changing the captions during iteration makes the next
		// step throw ConcurrentModificationException.
		return Collections.unmodifiableList(captions).iterator();
	}

	private void captionsChanged() {
		// A holder without an element still keeps its captions but notifies no one.
		if (getElement() != null) {
			getElement().notifyChanged("instances");
		}
	}

	// ---- line spacing and hyperlink -------------------------------------------------------------

	public int getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(int lineSpacing, ChangeSet changeSet) {
		// The binding is added while the field still holds its old value.
		changeSet.add(new FooterIndexBinding(this));
		this.lineSpacing = lineSpacing;
		getElement().notifyChanged("lineSpacing");
	}

	public boolean getHyperlink() {
		return hyperlink;
	}

	public void setHyperlink(boolean hyperlink, ChangeSet changeSet) {
		changeSet.add(new FooterFlagBinding(this));
		this.hyperlink = hyperlink;
		getElement().notifyChanged("hyperlink");
	}

	/** Same as {@link #getLineSpacing()}. */
	public int getIndex() {
		return getLineSpacing();
	}

	/** Same as {@link #setLineSpacing(int, ChangeSet)}. */
	public void setIndex(int index, ChangeSet changeSet) {
		setLineSpacing(index, changeSet);
	}

	/** Same as {@link #getHyperlink()}. */
	public boolean isFlagged() {
		return getHyperlink();
	}

	/** Same as {@link #setHyperlink(boolean, ChangeSet)}. */
	public void setFlagged(boolean hyperlink, ChangeSet changeSet) {
		setHyperlink(hyperlink, changeSet);
	}
}
