package com.vp.plugin.action;

/**
 * Plug-in view of a menu or toolbar action; it is passed to the controller that performs it.
 */
public interface VPAction
{
}
