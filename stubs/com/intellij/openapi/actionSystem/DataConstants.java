/*
 * Stand-in for the IDE platform's data keys (no registry serves the IDE API): the names under
 * which a DataContext answers.
 */
package com.intellij.openapi.actionSystem;

public interface DataConstants
{
	/** The IDE project of the invoking window. */
	String PROJECT = "project";
	/** The files selected where the action was invoked (a VirtualFile[]). */
	String VIRTUAL_FILE_ARRAY = "virtualFileArray";
	/** The code elements selected where the action was invoked (a PsiElement[]). */
	String PSI_ELEMENT_ARRAY = "psiElementArray";
}
