/*
 * Stand-in for the IDE platform's computation callback (no registry serves the IDE API): work that
 * returns a value, run by the host under a read or write lock.
 */
package com.intellij.openapi.util;

public interface Computable<T>
{
	T compute();
}
