/*
 * Command icon made from the text "RE" and a fixed colour.
 */
package icons;

/**
 * Icon of the command for showing the record editor (ribbon, popup menus and diagram action bars).
 */
public class ShowRecordEditorAction extends CommandIcon {

	public ShowRecordEditorAction() {
		super("RE", 0x8064A2);
	}
}
