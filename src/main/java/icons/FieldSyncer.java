/*
 * Removes a field's declaration by handing SourceEdit.removeMember a lookup of the field by name
 * and a message for when it is not found.
 */
package icons;

import com.intellij.psi.PsiField;

/**
 * Edits the code of the fields of a class for code synchronization; fields of the model and of the
 * code are matched by name.
 */
public class FieldSyncer {

	/** Deletes the field's declaration from its source file. */
	public void remove(PsiField field, ModelField element) {
		SourceEdit.removeMember(field, type -> SourceEdit.findField(type, field.getName()), element,
				"field to delete not found in code: " + field.getName());
	}
}
