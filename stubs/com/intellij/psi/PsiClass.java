/*
 * Stand-in for the IDE platform's class element (no registry serves the IDE API): a class,
 * interface or enum declared in a source file, with its members.
 */
package com.intellij.psi;

public interface PsiClass extends PsiElement
{
	String getName();

	/** Package, outer classes and name joined with dots. */
	String getQualifiedName();

	boolean isInterface();

	PsiMethod[] getAllMethods();

	PsiField[] getAllFields();

	PsiClass[] getAllInnerClasses();

	/** The classes declared in this one; unlike getAllInnerClasses, none that it inherits. */
	PsiClass[] getInnerClasses();
}
