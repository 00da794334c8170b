package icons;

/**
 * The signal receipt shape (type "SignalReceipt").
 */
public class SignalReceiptShape extends ClassFigure {
	public SignalReceiptShape() {
		super("SignalReceipt");
	}
}
