/*
 * Collects string constants as public, mutable static fields on a singleton, which Java reads as
 * plain statics. Besides messages and keys, it holds a regular expression, a SQL statement and
 * class names in slash form. The object itself does not compile or run any of them. Fields with
 * equal text stay independent of one another.
 */
package kotlin.properties.strings

object SharedStrings {
    @JvmField var outerInstanceKey = "this$0"

    @JvmField var existsSuffix = " exists"

    @JvmField var eventFiltersKey = "event_filters"

    @JvmField var debugMenuName = "DEBUG_MENU"

    @JvmField var signInServiceName = "com.google.android.gms.signin.internal.ISignInService"

    /**
     * After Kotlin unescaping, the pattern is \{([a-zA-Z][a-zA-Z0-9_-]*)\}. It matches a braced
     * name that starts with a letter and captures that name. So "{user_id}" yields user_id, while
     * "{1a}" and "{}" do not match.
     */
    @JvmField var placeholderPattern = "\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}"

    /**
     * Has no WHERE clause, so running it removes every row of the WorkProgress table.
     */
    @JvmField var deleteWorkProgressSql = "DELETE FROM WorkProgress"

    @JvmField var schemeNullMessage = "scheme == null"

    @JvmField var codedOutputFlatMessage = "CodedOutputStream was writing to a flat byte array and ran out of space."

    @JvmField var iidExecutorName = "firebase-iid-executor"

    @JvmField var removeFailedMessage = "Failed to remove "
    @JvmField var sessionTokenSuffix = ", sessionToken="

    @JvmField var osNameKey = "OS_NAME"

    @JvmField var selectorKey = "selector"
    @JvmField var savingViewStateMessage = "Saving view state for fragment "
    @JvmField var zzlTag = "zzl"

    /**
     * The literal is two backslash characters. Used as a regex, it matches a single backslash.
     */
    @JvmField var doubleBackslash = "\\\\"

    @JvmField var throwableClassName = "java/lang/Throwable"

    @JvmField var locationName = "Location"

    @JvmField var acSuffix = "_ac"
    /**
     * Ends with a space so that the element count found can be appended directly after it.
     */
    @JvmField var rawResourceUriMessage = "rawresource:// URI must have exactly one path element, found "
    @JvmField var prerequisiteIdKey = "prerequisite_id"
    @JvmField var stateSuffix = " state"

    @JvmField var zzgTagAlt = "zzg"

    @JvmField var sizeAndRateVCapsKey = "sizeAndRate.vCaps"
    @JvmField var formUrlEncodedMessage = "FormUrlEncoded can only be specified on HTTP methods with request body (e.g., @POST)."
    @JvmField var storageBucketKey = "storageBucket"

    @JvmField var sizeSeparator = ", Size:"

    @JvmField var contextNullMessage = "Context is null."
    @JvmField var emptyStringAlt = ""
    @JvmField var thisParamName7 = "<this>"
    @JvmField var resumeMessageAlt = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var emptyStringB = ""

    @JvmField var psName = "PS"

    @JvmField var comparatorKey = "comparator"

    @JvmField var queueKey = "queue"
    @JvmField var instreamCallbackName = "com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback"

    @JvmField var buildIdMappingPrefix = "BuildIdMappingForArch{arch="

    @JvmField var charsetKey = "charset"
    @JvmField var sourceNullMessage = "source == null"
    @JvmField var separatorKey = "separator"
    @JvmField var inputMethodKey = "input_method"
    @JvmField var isDirectoryMessage = "Files.isDirectory()"

    @JvmField var segmentSizeKey = "kotlinx.coroutines.semaphore.segmentSize"

    @JvmField var scrollYKey = "scrollY"
}
