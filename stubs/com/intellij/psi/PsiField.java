/*
 * Stand-in for the IDE platform's field element (no registry serves the IDE API).
 */
package com.intellij.psi;

public interface PsiField extends PsiElement
{
	String getName();
}
