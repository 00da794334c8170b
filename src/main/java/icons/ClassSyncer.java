/*
 * Splits class syncing into create, remove and move steps plus per-part sync steps over the IDE's
 * PSI tree. Each method receives both the PSI class and the model element, so an implementation
 * reads the model and writes the code. The create methods report failure with null, so callers
 * check the result before syncing any part. Every per-part sync method takes a boolean as its last
 * argument.
 */
package icons;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiPackage;

/**
 * Edits the IDE's code of a class so that it matches its model class: the class sync actions
 * (create, update, delete) get it from the syncer registry of their sync context. Each sync...
 * method brings one part of the code class (supertypes, imports, ...) in line with the model
 * class; the sync actions pass true for the flag.
 */
public interface ClassSyncer {

	/** Creates the code class of the element in the file; null when it could not be made. */
	PsiClass createClass(PsiFile file, ModelObject element, Project project, PsiPackage[] packages);

	/** Creates the element as an inner class of parent (in file); null when it could not be made. */
	PsiClass createInnerClass(PsiFile file, PsiClass parent, ModelObject element, ModelObject container, PsiPackage[] packages);

	/** Removes the code class of the model class. */
	void remove(PsiClass psiClass, ModelObject element);

	/** Rewrites the class's declaration (name, kind, modifiers) from the element. */
	void syncDefinition(PsiClass psiClass, ModelObject element, SyncContext context);

	/** Replaces the code class by one of the element's kind (class / interface changed). */
	void replaceType(PsiClass psiClass, ModelObject element, SyncContext context);

	/** Moves the code class to the element's current parent. */
	void relocate(PsiClass psiClass, ModelObject element, SyncContext context);

	/** Moves an inner class that left its outer class to the element's new place. */
	void syncInnerParent(PsiClass psiClass, ModelObject element, SyncContext context);

	/** Moves an inner class under the element's current outer class. */
	void moveInner(PsiClass psiClass, ModelObject element, SyncContext context);

	/**
	 * The supertypes part, matched to the element's.
	 */
	void syncSuperTypes(PsiClass psiClass, ModelObject element, boolean removeDropped);

	/**
	 * The imports part of the class's file.
	 */
	void syncImports(PsiClass psiClass, ModelObject element, boolean removeDropped);

	/**
	 * The modifiers part; its last parameter is named flag rather than removeDropped, but the sync
	 * actions pass true for it as well.
	 */
	void syncModifiers(PsiClass psiClass, ModelObject element, boolean flag);

	/**
	 * The annotations part of the class.
	 */
	void syncAnnotations(PsiClass psiClass, ModelObject element, boolean removeDropped);

	/**
	 * The inner classes part of the class.
	 */
	void syncInnerClasses(PsiClass psiClass, ModelObject element, boolean removeDropped);

	/** Brings the file holding the class in line (package statement, file name). */
	void syncFile(PsiFile file, PsiClass psiClass, ModelObject element, boolean renameFile);
}
