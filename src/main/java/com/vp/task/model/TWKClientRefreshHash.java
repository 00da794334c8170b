/*
 * Holds two independent 64-bit hashes, one over tasks and one over lists; each stays 0 until it is
 * set.
 */
package com.vp.task.model;

/**
 * The hashes of what the client shows, by which the server tells what has changed since the last refresh.
 */
public class TWKClientRefreshHash
{
	private long taskHash;
	private long listHash;

	public long getTaskHash()
	{
		return taskHash;
	}

	public void setTaskHash(long taskHash)
	{
		this.taskHash = taskHash;
	}

	public long getListHash()
	{
		return listHash;
	}

	public void setListHash(long listHash)
	{
		this.listHash = listHash;
	}
}
