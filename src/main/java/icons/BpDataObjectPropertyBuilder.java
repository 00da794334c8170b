/*
 * Adds the start and completion properties through the inherited addProperties, then appends a
 * State row that carries the nickname of the element's state.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class BpDataObjectPropertyBuilder extends ModelElementExporter {
	@Override
	protected void addElementProperties(ModelElement2 me, List rows,
			Collection hiddenProperties, ExportSettings settings) {
		super.addProperties(me, rows, hiddenProperties, new String[] {
				"requiredForStart", "producedAtCompletion" }, (String[]) null,
				settings);

		// The type test is on the inherited currentElement field, not on the me argument. The
		// State row is added only when currentElement is a BpDataObjectElement, and its value is
		// null when there is no state.
		if (currentElement instanceof BpDataObjectElement) {
			String stateNick = null;
			BpState state = ((BpDataObjectElement) currentElement).getState();
			
			if (state != null)
				stateNick = state.getNickname();

			rows.add(new PropertyEntry("State", stateNick));
		}
	}

}
