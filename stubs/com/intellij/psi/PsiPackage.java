/*
 * Stand-in for the IDE platform's package element (no registry serves the IDE API): a package and
 * the classes that the project's source files declare in it.
 */
package com.intellij.psi;

public interface PsiPackage extends PsiElement
{
	String getQualifiedName();

	PsiClass[] getClasses();
}
