package com.garlevel.edgelighting;

/**
 * The older version's edge-lighting event handlers (ScreenReceiver) carry this type; it declares
 * no callbacks of its own.
 */
public interface EdgeLightingListener {
}
