/*
 * Holds a flat set of string constants as public, mutable static fields on a singleton, so Java
 * and Kotlin callers read them directly without getters. The object has no methods and no shared
 * logic. Every field is independent, and several hold equal text under different names, so
 * reassigning one leaves its twins unchanged.
 */
package com.google.android.gms.measurement_base.strings

object AppStrings {
    /**
     * Ends with a space so that an appended value reads naturally. For example, appending -1 gives
     * "replay cannot be negative, but was -1".
     */
    @JvmField var replayNegativeMessage = "replay cannot be negative, but was "
    @JvmField var portraitOrientation = "portrait"
    @JvmField var nameNullMessage = "name == null"

    /**
     * Holds the same text as thisParamName2 through thisParamName6 but is a separate field, so
     * each one can be reassigned on its own.
     */
    @JvmField var thisParamName1 = "<this>"

    @JvmField var fontType = "font"

    @JvmField var noPackageManagerMessage = "Context has no PackageManager."

    @JvmField var valueOne = "1"
    @JvmField var newTokenAction = "com.google.firebase.messaging.NEW_TOKEN"

    @JvmField var heLanguageTag = "he"

    @JvmField var unknownVariantMessage = "Unknown variant"

    @JvmField var attitudeParamKey = "attitude="

    @JvmField var baseUriKey = "base_uri"
    @JvmField var biddingLogicUriKey = "biddingLogicUri"
    @JvmField var afteuffCode = "AFTEUFF014"
    @JvmField var frmaAtomMandatoryMessage = "frma atom is mandatory"
    /**
     * Starts with a space, so it reads as a suffix placed after other text.
     */
    @JvmField var toIntSuffix = " to int"
    @JvmField var valueOneAlt = "1"
    @JvmField var appWidgetName = "appwidget"
    @JvmField var saveProfileAction = "androidx.profileinstaller.action.SAVE_PROFILE"

    @JvmField var versionName = "19.1.0"

    /**
     * Contains one %s placeholder. Formatting it with the id abc gives "Didn't find WorkSpec for
     * id abc".
     */
    @JvmField var workSpecNotFoundMessage = "Didn't find WorkSpec for id %s"
    @JvmField var emptyString = ""
    @JvmField var searchAction = "android.intent.action.SEARCH"
    @JvmField var googleSentTimeKey = "google.sent_time"
    @JvmField var cascadeMode = "CASCADE"
    @JvmField var thisParamName2 = "<this>"

    @JvmField var talCode = "TAL"

    @JvmField var nonPersonalizedInitMethod = "initializeMobileAdsSdkNonPersonalized()"

    @JvmField var grooveLabel = "Porn Groove"
    @JvmField var operationKey = "operation"

    @JvmField var setAssetViewError = "Unable to call setAssetView on delegate"

    @JvmField var thisParamName3 = "<this>"

    @JvmField var keyName = "key"
    @JvmField var thisParamName4 = "<this>"
    @JvmField var failedRequirementMessage = "Failed requirement."
    @JvmField var zzgTag = "zzg"

    @JvmField var embeddedHardwareType = "android.hardware.type.embedded"

    @JvmField var operationKeyAlt = "operation"

    @JvmField var thisParamName5 = "<this>"

    @JvmField var thisParamName6 = "<this>"

    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var objectClassName = "java/lang/Object"
    @JvmField var defaultCharsetName = "defaultCharset(...)"
    @JvmField var percentSuffixMessage = "Percentages must end with %"
    @JvmField var nullDeviceMessage = "Null device"
}
