/*
 * Holds one notification's key, source package, text, timing and optional reply handles as a
 * Parcelable value.
 */
package com.garlevel.edgelighting

import android.app.PendingIntent
import android.app.RemoteInput
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes each constructor property; omitted reply fields stay null and badgeCount
 * defaults to 1.
 */
@Parcelize
data class NotificationModel(
    val key: String,
    val packageName: String,
    val title: String,
    val message: String,
    val isClearable: Boolean,
    val timestamp: Long,
    val replyIntent: PendingIntent? = null,
    val remoteInput: RemoteInput? = null,
    val badgeCount: Int = 1,
    val isOutgoing: Boolean = false,
    val category: String? = null
) : Parcelable
