package icons;

/**
 * Icon of the command that opens an element's specification.
 */
public class OpenSpecIcon extends CommandIcon {

	public OpenSpecIcon() {
		super("Sp", 0x8064A2);
	}
}
