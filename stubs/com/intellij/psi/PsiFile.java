/*
 * Stand-in for the IDE platform's parsed file (no registry serves the IDE API).
 */
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

public interface PsiFile extends PsiElement
{
	String getName();

	VirtualFile getVirtualFile();
}
