/*
 * Single shared locator with two searches. findPsiClass picks, among the given packages, the one
 * whose qualified name equals the model class's package and matches a class there by code name.
 * findInnerPsiClass searches depth-first from an outer class through its nested classes.
 */
package icons;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiPackage;

/**
 * Finds the IDE's class element for a class of the code model. Until a class is synchronized its
 * code is where it was before it moved, so a top-level class is looked up in the package of its
 * original parent.
 */
public final class PsiClassLocator {
	private static final PsiClassLocator instance = new PsiClassLocator();

	private PsiClassLocator() {
	}

	public static PsiClassLocator getInstance() {
		return instance;
	}

	/**
	 * The top-level class of the given packages that has the model class's code name and lies in
	 * its package; null when there is none.
	 */
	public PsiClass findPsiClass(ModelObject element, PsiPackage[] packages) {
		if (element == null || packages == null) {
			return null;
		}
		String packageName = packageOf(element);
		for (PsiPackage psiPackage : packages) {
			// A package without a qualified name is compared as "", so it matches a class whose
			// parent has no package.
			String name = psiPackage.getQualifiedName() != null ? psiPackage.getQualifiedName() : "";
			if (name.equals(packageName)) {
				PsiClass[] classes = psiPackage.getClasses();
				for (int i = 0; classes != null && i < classes.length; i++) {
					if (element.getCodeName().equals(classes[i].getName())) {
						return classes[i];
					}
				}
			}
		}
		return null;
	}

	/**
	 * The class with the model class's code name among the outer class and the classes nested in
	 * it (at any depth); null when there is none.
	 */
	public PsiClass findInnerPsiClass(PsiClass outer, ModelObject element) {
		if (outer == null || element == null) {
			return null;
		}
		String name = element.getCodeName();
		// The outer class itself is checked before its nested ones, and the first match in
		// declaration order wins.
		if (name.equals(outer.getName())) {
			return outer;
		}
		PsiClass[] inner = outer.getInnerClasses();
		for (int i = 0; inner != null && i < inner.length; i++) {
			PsiClass found = findInnerPsiClass(inner[i], element);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String packageOf(ModelObject element) {
		// The original parent is used when it is a ModelNode3, otherwise the current parent; if
		// neither is one, the default package "" is used.
		Object parent = element.getOriginalParent() instanceof ModelNode3 ? element.getOriginalParent() : element.getCurrentParent();
		return parent instanceof ModelNode3 ? ((ModelNode3) parent).getPackageName() : "";
	}
}
