/*
 * Holds a set of string constants in one Kotlin object, each exposed through @JvmField as a plain
 * static field so Java code reads it without a getter. Because every field is a var and the object
 * is a single shared instance, any caller can reassign a value at runtime and all later readers
 * see the change.
 */
package com.google.android.gms.common.data.MldI

object IqoLhkIryze {
    /**
     * Anchored regex that matches exactly three colon-separated pairs of digits, capturing each
     * pair as its own group.
     */
    @JvmField var HVaeFAdBmHnWvW = "^([0-9][0-9]):([0-9][0-9]):([0-9][0-9])$"
    @JvmField var EuWMmAmjRP = "25"
    @JvmField var vCH = "2009"
    @JvmField var OBcaQ = "ad_request_post_body"
    @JvmField var iGLYANaeUuTd = "parent"
    @JvmField var frfGpPG = "Error parsing JSON "
    @JvmField var lGIecXJevtULE = "AES_CMAC"
    @JvmField var DxdgZ = "Unexpected SMAP line: "
    @JvmField var siJNR = "limitBounds:'"
    @JvmField var ZXgRbqGZ = "|"
    @JvmField var hNxDlEA = "nofill_urls"
    @JvmField var ZNXoMCOdAElXJ = ", renderUri="
    @JvmField var YqYacKrSYCrh = "layout"
    @JvmField var rtOfEmz = ""
    @JvmField var kndYs = "\$this\$groupByTo"
    @JvmField var CEwMZtwftAIPVy = "measurement.test.long_flag"
    @JvmField var MVFUK = "sr"
    @JvmField var MkhsiMfGuPq = "audio"
    @JvmField var UyHKTnyKAnqd = "gqi"
    @JvmField var AstrpK = "Cannot create an instance of "
    @JvmField var nmbIn = "null cannot be cast to non-null type androidx.lifecycle.ReportFragment"
    @JvmField var nGvQyeDu = "audio/raw"
    @JvmField var KJlMzYlpBHmvDj = "<this>"
    @JvmField var qLHvHXnahGHHV = "SIGN_IN_MODE_OPTIONAL"
    @JvmField var QoZi = "Error while analyzing %s with JaCoCo %s/%s."
    @JvmField var xXaNF = "Dismiss"
    @JvmField var YhvXSwbsYNMrnCv = "pattern"
    @JvmField var mljcJg = "StackMap"
    @JvmField var AWy = "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd"
    @JvmField var IpHgE = "context"
    @JvmField var Ykt = "<this>"
    @JvmField var BfM = "dy"
}
