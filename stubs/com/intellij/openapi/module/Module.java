/*
 * Stand-in for the IDE platform's module (no registry serves the IDE API): a named part of an IDE
 * project, passed in data contexts under "module".
 */
package com.intellij.openapi.module;

public interface Module
{
	String getName();
}
