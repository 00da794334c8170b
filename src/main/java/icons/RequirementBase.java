/*
 * Base figure for requirements that keeps its text as a plain property. createCopy and
 * describeProperties are final and delegate to createView and collectProperties, so subclasses
 * change copying and property lists there. A class-figure child is added only when acceptsChild
 * allows it. Change notices go out through propertyChanged under the given name.
 */
package icons;

import java.util.Collection;

/**
 * Base of the requirement figures: a figure with a text (kept as its "text" property) that can
 * refuse child figures, be fixed in size or read-only, and draws with its own fill and line.
 * Copies and property definitions go through {@link #createView} and {@link #collectProperties},
 * which subclasses extend.
 */
public abstract class RequirementBase extends ClassFigure {

	public static final String TEXT_KEY = "text";

	protected RequirementBase() {
		super("Requirement");
	}

	protected RequirementBase(String shapeType) {
		super(shapeType);
	}

	public String getText() {
		return getProperty(TEXT_KEY);
	}

	public void setText(String text) {
		setProperty(TEXT_KEY, text);
	}

	/** The figure's copy for the repository (see {@link ClassFigure#createCopy}). */
	protected ComponentState createView(CopyContext context, ModelRepository repository, boolean flag) {
		// Calls the base class's copy directly; calling this class's createCopy here would loop
		// back into createView.
		return super.createCopy(context, repository, flag);
	}

	@Override
	protected final ComponentState createCopy(CopyContext using, ModelRepository forRepository, boolean deepLoadData) {
		return createView(using, forRepository, deepLoadData);
	}

	/** Adds the definitions ({@link PropertyDef}) of the figure's saved properties: its text. */
	protected void collectProperties(Collection properties) {
		// The superclass's describeProperties is called, not this class's final one, which would
		// call back into collectProperties without end.
		super.describeProperties(properties);
		properties.add(new PropertyDef(this, TEXT_KEY, PropertyDef.TEXT));
	}

	@Override
	protected final void describeProperties(Collection to) {
		collectProperties(to);
	}

	/** Whether the figure takes the child figure; it takes every one unless a subclass says no. */
	protected boolean acceptsChild(ClassFigure child) {
		return true;
	}

	/** A child figure the figure does not accept is left out. */
	@Override
	public void addChild(ComponentState child) {
		// A child that is not a class figure is always added; only class figures are asked about.
		if (!(child instanceof ClassFigure) || acceptsChild((ClassFigure) child)) {
			super.addChild(child);
		}
	}

	public boolean isResizable() {
		return true;
	}

	/** Whether the figure's text can be edited in place: while it is not locked. */
	public boolean isEditable() {
		return !isLocked();
	}

	/** Gives the target (another requirement figure) the figure's text and size. */
	public void copyTo(ComponentState target) {
		// The size is always copied. The text is copied only when the target is itself a
		// requirement figure.
		target.setSize(getWidth(), getHeight());
		if (target instanceof RequirementBase) {
			((RequirementBase) target).setText(getText());
		}
	}

	/** How the figure is filled: the default fill. */
	public FillStyle getFillStyle() {
		// Returns a new style object on every call.
		return new FillStyle(null);
	}

	/** How the figure's outline is drawn: the default line. */
	public FigureLineStyle getLineStyle() {
		return new FigureLineStyle(null);
	}

	/** Tells the views showing the figure ("refresh" listeners) to show it again. */
	public void refresh() {
		// Listeners receive a change named "refresh" with no value attached.
		propertyChanged("refresh");
	}

	/** Tells the listeners that the named value of the figure changed. */
	public void firePropertyChanged(String name) {
		propertyChanged(name);
	}
}
