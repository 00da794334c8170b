package icons;

import com.intellij.psi.PsiField;
import com.sun.source.tree.VariableTree;

import java.io.IOException;

/**
 * Edits the code of the fields of a class for code synchronization; fields of the model and of the
 * code are matched by name.
 */
public class FieldSyncer {

	/** Deletes the field's declaration from its source file. */
	public void remove(PsiField field, ModelField element) {
		try {
			SourceEdit edit = SourceEdit.of(field);
			VariableTree tree = edit.findMember(type -> SourceEdit.findField(type, field.getName()));
			if (tree == null) {
				ErrorLogger.logMessage("field to delete not found in code: " + field.getName());
				return;
			}
			edit.remove(tree);
			edit.save();
			element.setSyncState(ModelElement4.SYNC_NONE);
		} catch (IOException e) {
			ErrorLogger.logException(e);
		}
	}
}
