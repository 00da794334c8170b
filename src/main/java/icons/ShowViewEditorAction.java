/*
 * Command icon made from the text "VE" and a fixed colour.
 */
package icons;

/**
 * Icon of the command for showing the view editor (ribbon, popup menus and diagram action bars).
 */
public class ShowViewEditorAction extends CommandIcon {

	public ShowViewEditorAction() {
		super("VE", 0x8064A2);
	}
}
