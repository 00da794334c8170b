package icons;

/**
 * The signal sending shape (type "SignalSending").
 */
public class SignalSendingShape extends ClassFigure {
	public SignalSendingShape() {
		super("SignalSending");
	}
}
