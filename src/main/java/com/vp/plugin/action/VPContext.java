package com.vp.plugin.action;

/**
 * Plug-in view of where a context-menu action was invoked; it is passed to the controller that
 * performs the action.
 */
public interface VPContext
{
}
