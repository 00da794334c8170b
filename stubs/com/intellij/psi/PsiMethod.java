/*
 * Stand-in for the IDE platform's method element (no registry serves the IDE API).
 */
package com.intellij.psi;

public interface PsiMethod extends PsiElement
{
	String getName();

	/** The declared parameter types as written in the source. */
	String[] getParameterTypeNames();
}
