/*
 * Moves a class declaration's source text into another class's body by editing the files' Java
 * syntax trees through SourceEdit. It then looks the moved class up again as a PsiClass. Both
 * public entry points refuse a move that would put a class inside itself or inside its own nested
 * class. The private move method does the cut and paste and saves the receiving file; moveInto
 * also saves the file the class left and may delete it.
 */
package icons;

import com.intellij.psi.PsiClass;
import com.sun.source.tree.ClassTree;
import com.sun.source.tree.Tree;

import java.io.File;
import java.io.IOException;

/**
 * Moves the code of a class into the body of another class (it becomes an inner class there),
 * within a source file or from one file to another.
 */
public final class ClassMover {

	private ClassMover() {
	}

	/**
	 * Makes the class of the model entry an inner class of the parent: when the parent's file
	 * declares it elsewhere, its code moves into the parent's body. The class in its new place,
	 * the parent's inner class of that name when it is there already, or null when the file does
	 * not declare it (nothing is moved then).
	 */
	public static PsiClass moveInnerClass(ModelElement4 element, PsiClass parent) {
		// Model objects are matched by their code name; other elements are matched by their plain
		// name.
		String name = element instanceof ModelObject ? ((ModelObject) element).getCodeName() : element.getName();
		try {
			SourceEdit edit = SourceEdit.of(parent);
			ClassTree target = edit.findClass(parent);
			if (target == null) {
				return null;
			}
			// When the parent already has an inner class of that name, nothing is moved and that
			// class is returned.
			if (SourceEdit.findInner(target, name) == null) {
				ClassTree source = edit.findAnyClass(name);
				// Moving a class that encloses the target would place it inside itself, so that
				// case returns null.
				if (source == null || contains(edit, source, target)) {
					return null;
				}
				// Source and target share one edit here, because the search was made only in the
				// parent's file.
				move(edit, source, edit, parent);
			}
			// Looked up by the parent's qualified name plus the simple name; for example, a.B and
			// Inner give a.B.Inner.
			return SourceClassSyncer.findClass(ProjectHelper.getInstance().getProject(), edit.getFile(), parent.getQualifiedName() + "." + name);
		} catch (IOException e) {
			// Read and write failures are logged and reported as null rather than thrown.
			ErrorLogger.logException(e);
			return null;
		}
	}

	/**
	 * Moves the class's code into the target's body; a file left without classes is deleted. The
	 * class in its new place, or null when either class is not found in its file.
	 */
	public static PsiClass moveInto(PsiClass psiClass, PsiClass target) throws IOException {
		SourceEdit from = SourceEdit.of(psiClass);
		ClassTree source = from.findClass(psiClass);
		if (source == null) {
			return null;
		}
		File targetFile = SourceEdit.fileOf(target);
		// Within one file a single edit does the cut and the paste, so the removal and the append
		// land in the same text.
		if (targetFile.equals(from.getFile())) {
			// A target missing from the file gives null here, so the containment check passes and
			// move then throws IOException.
			if (contains(from, source, from.findClass(target))) {
				return null;
			}
			move(from, source, from, target);
		} else {
			SourceEdit to = new SourceEdit(targetFile);
			if (to.findClass(target) == null) {
				return null;
			}
			// move saves the receiving file; the source file, now without the class, is saved
			// next.
			move(from, source, to, target);
			from.save();
			// The file is deleted only when no class declaration remains, and the message is
			// logged only when the delete succeeded.
			if (!hasTypes(from) && from.getFile().delete()) {
				ErrorLogger.logMessage("moved the last class out of " + from.getFile());
			}
		}
		return SourceClassSyncer.findClass(ProjectHelper.getInstance().getProject(), targetFile, target.getQualifiedName() + "." + psiClass.getName());
	}

	/** Cuts the source class out of its edit and appends it to the target's body; saves the target. */
	private static void move(SourceEdit from, ClassTree source, SourceEdit to, PsiClass target) throws IOException {
		ClassTree targetTree = to.findClass(target);
		// The text is taken at the target's member indent before the cut, while the source tree is
		// still in the edit.
		String code = from.textOf(source, to.memberIndent(targetTree));
		from.remove(source);
		// The target is found again after the removal, because the cut can shift positions within
		// the same edit.
		targetTree = to.findClass(target);
		if (targetTree == null) {
			throw new IOException("class " + target.getQualifiedName() + " not found in " + to.getFile());
		}
		to.appendMember(targetTree, code);
		to.save();
	}

	/** Whether the inner tree lies inside the outer one. */
	private static boolean contains(SourceEdit edit, ClassTree outer, ClassTree inner) {
		// Compares start and end offsets: the inner span must lie within the outer one, bounds
		// included, so a class contains itself.
		return inner != null && edit.start(outer) <= edit.start(inner) && edit.end(inner) <= edit.end(outer);
	}

	private static boolean hasTypes(SourceEdit edit) {
		for (Tree tree : edit.getTypes()) {
			if (tree instanceof ClassTree) {
				return true;
			}
		}
		return false;
	}
}
