/*
 * Holds a flat set of string values in one object shared by the whole process. Each field is a
 * @JvmField var, so Java sees it as a public static mutable field with no getter or setter. Any
 * reassignment is therefore seen by every later reader in the process.
 */
package com.google.android.material.resources.constants

object StringConstants {
    @JvmField var separatorLine = " ------------- "
    @JvmField var lottieAssetPrefix = "lottie_e"
    @JvmField var byteSourceConcatPrefix = "ByteSource.concat("
    @JvmField var capabilityCanFilterKeyEvents = "CAPABILITY_CAN_FILTER_KEY_EVENTS"
    @JvmField var superCallDefaultArgsError = "Super calls with default arguments not supported in this target, function: register"
    @JvmField var zipExtension = "zip"
    @JvmField var contextIdKey = "context_id"
    /**
     * Holds the same text as zzfAltName below, but the two are separate fields, so reassigning one
     * leaves the other unchanged.
     */
    @JvmField var zzfName = "zzf"
    @JvmField var geoOverrideNonEeaKey = "GEO_OVERRIDE_NON_EEA"
    @JvmField var bzip2ContentEncoding = "x-bzip2"
    /**
     * Equals the value of Android's Intent.ACTION_MAIN.
     */
    @JvmField var mainIntentAction = "android.intent.action.MAIN"
    @JvmField var stringCastErrorMessage = "null cannot be cast to non-null type java.lang.String"
    /**
     * IF NOT EXISTS makes running this statement again on an existing table a no-op. The primary
     * key allows at most one progress row per work spec id. The cascading foreign key deletes or
     * re-keys that row when its WorkSpec row is deleted or its id changes.
     */
    @JvmField var createWorkProgressTableSql = "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
    @JvmField var utf32LeCharsetName = "UTF-32LE"
    @JvmField var zzfAltName = "zzf"
    @JvmField var emptyString = ""
    @JvmField var lockFreeNodeCastErrorMessage = "null cannot be cast to non-null type kotlinx.coroutines.internal.LockFreeLinkedListNode{ kotlinx.coroutines.internal.LockFreeLinkedListKt.Node }"
    @JvmField var rawEventsTableName = "raw_events"
    @JvmField var tagSizeNotSetMessage = "Tag size is not set"
    @JvmField var newLabel = "New"
    @JvmField var unusedMethodMessage = "Unused method"
    @JvmField var expiresHeader = "Expires"
    @JvmField var arrayDequeEmptyMessage = "ArrayDeque is empty."
    @JvmField var loadEmojiFontAction = "androidx.content.action.LOAD_EMOJI_FONT"
    @JvmField var cpyCodeId = "CPY83_I00"
    @JvmField var appOpenAdName = "AppOpenAd"
    @JvmField var timePickerNegativeButtonTextRes = "TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES"
    @JvmField var parseMessageFailure = "Failed to parse the message."
    @JvmField var transformName = "transform"
    /**
     * thisParameterName, thisReceiverName and thisLabel all hold "<this>" but stay independent
     * fields, so changing one does not change the others.
     */
    @JvmField var thisParameterName = "<this>"
    @JvmField var thisReceiverName = "<this>"
    @JvmField var restoreLayerTrace = "Layer#restoreLayer"
    @JvmField var eventStateKey = "event_state"
    @JvmField var thisLabel = "<this>"
    @JvmField var schemaKey = "schema"
    /**
     * Spelled exactly as the standard TLS cipher suite name.
     */
    @JvmField var tlsRsaAes128CbcSha256Suite = "TLS_RSA_WITH_AES_128_CBC_SHA256"
    @JvmField var addSuppressedName = "addSuppressed"
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var mapName = "Map"
    @JvmField var onPrecacheEventName = "onPrecacheEvent"
    @JvmField var collapseKeyName = "collapse_key"
    @JvmField var trustedSmallIconExtra = "android.support.customtabs.trusted.SMALL_ICON"
    @JvmField var doubleFilterErrorMessage = "No number filter for double property. property"
}
