/*
 * Stand-in for the IDE platform's parsed Java source file (no registry serves the IDE API).
 */
package com.intellij.psi;

public interface PsiJavaFile extends PsiFile
{
	String getPackageName();

	/** The top-level classes, interfaces and enums declared in the file. */
	PsiClass[] getClasses();
}
