/*
 * A concrete story card that shows connector lines. Its three fields are gray FlushableTextAreas
 * whose hints are the translated role, business objective and business value.
 */
package icons;

import java.awt.Color;

import javax.swing.JTextArea;

class UserStoryCard extends StoryCard {

	public UserStoryCard() {
		super();
		setShowConnectors(true);
	}

	/** Default pen color */
	private static final Color FOREGROUND = new Color(0x80, 0x80, 0x80);

	@Override
	protected JTextArea createRoleArea() {
		return createArea(Messages.getInstance().translate("role"));
	}

	@Override
	protected JTextArea createObjectiveArea() {
		return createArea(Messages.getInstance().translate("business objective"));
	}

	@Override
	protected JTextArea createValueArea() {
		return createArea(Messages.getInstance().translate("business value"));
	}

	private JTextArea createArea(String placeholderText) {
		// A FlushableTextArea is a MaxHeightSource, so StoryCard's layout caps this area's pane at
		// 3.5 rows.
		StatementTextArea area = new FlushableTextArea(placeholderText);
		area.setForeground(FOREGROUND);
		area.setBorder(null);
		// The hint and the typed text use the same gray.
		area.setHintColor(FOREGROUND);
		return area;
	}
}
