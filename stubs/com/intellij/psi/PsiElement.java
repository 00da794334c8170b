/*
 * Stand-in for the IDE platform's code element (no registry serves the IDE API): a node of a parsed
 * source file.
 */
package com.intellij.psi;

public interface PsiElement
{
	/** The file the element was parsed from. */
	PsiFile getContainingFile();
}
