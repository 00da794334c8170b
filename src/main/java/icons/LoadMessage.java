/*
 * A plain holder of one finding. getMessage joins the element's name and the text with no
 * separator, so the text must carry its own leading space or punctuation. The element, severity
 * and text can be changed after construction; the model and XML cannot.
 */
package icons;

/**
 * A finding about one element, made while a model is loaded, converted or validated: its
 * severity and text, the model it was found in, and the XML it was read from. The text follows
 * the element's name ("Sprint 1" + "'s start/finish date are required").
 */
public class LoadMessage {
	/**
	 * Severity levels, rising from information to error. Severity is a plain int, so nothing keeps
	 * it within these three values.
	 */
	public static final int INFO = 1;
	public static final int WARNING = 2;
	public static final int ERROR = 3;

	private ModelElement2 element;
	private ModelRepository model;
	private int severity;
	private String text;
	private XmlElement props;

	public LoadMessage() {
	}

	public LoadMessage(ModelElement2 element, ModelRepository model, int severity, String text, XmlElement props) {
		this.element = element;
		this.model = model;
		this.severity = severity;
		this.text = text;
		this.props = props;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public void setElement(ModelElement2 element) {
		this.element = element;
	}

	public ModelRepository getModel() {
		return model;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** The XML the element was read from, or null. */
	public XmlElement getProps() {
		return props;
	}

	/**
	 * The full message: the element's name followed by the text, or the text alone when the
	 * message is about no element.
	 */
	public String getMessage() {
		// A message about no element is the text alone, and a null text becomes empty.
		if (element == null) {
			return text == null ? "" : text;
		}
		String name = element.getName();
		// A null name or text counts as empty: the name "Sprint 1" with a null text gives "Sprint
		// 1".
		return (name == null ? "" : name) + (text == null ? "" : text);
	}

	@Override
	public String toString() {
		return getMessage();
	}
}
