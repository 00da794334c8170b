/*
 * Stand-in for the IDE platform's application (no registry serves the IDE API): runs work under the
 * host's shared read/write lock, so model changes (write actions) never overlap reads.
 */
package com.intellij.openapi.application;

import com.intellij.openapi.util.Computable;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Application
{
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	public <T> T runWriteAction(Computable<T> computation)
	{
		// Any thread can take the write lock here, whereas the IDE platform allows write actions
		// only on its event dispatch thread.
		lock.writeLock().lock();
		try
		{
			return computation.compute();
		}
		finally
		{
			lock.writeLock().unlock();
		}
	}
}
