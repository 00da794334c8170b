package com.vp.task.model;

/**
 * A task pool (milestone).
 */
public class TWKMilestone extends TWKMilestoneLookup
{
}
