/*
 * Holds a font's display name together with its font resource id.
 */
package com.garlevel.edgelighting

data class FontItem(val name: String, val fontResId: Int)
