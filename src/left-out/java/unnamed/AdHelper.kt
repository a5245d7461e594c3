/*
 * Gathers several unrelated roles behind one class whose behavior is picked by the byte _flag. One
 * instance can serve as an Rpc continuation, an attestation message listener, an enum converter, a
 * remote last-location call and a source of values chosen by flag. The companion holds one
 * prebuilt instance for flag 16 and for each flag from 19 through 29. It also carries static
 * helpers that build and load icon ads as native ad requests, splice an "ms" parameter into click
 * URIs, cache a hashed Android ID, and compare Bundles and arrays by content. Instances keep no
 * state beyond _flag; the shared state they touch lives in outside singletons such as p31.g and
 * ListenerRegistry.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.base.zal
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzv
import com.google.android.gms.internal.measurement.zzaja
import com.google.android.gms.internal.measurement.zzajb
import com.google.android.gms.internal.measurement.zzajg
import com.google.android.gms.internal.measurement.zzajp
import com.google.android.gms.internal.measurement.zzajq
import com.google.android.gms.internal.measurement.zzake
import com.google.android.gms.internal.measurement.zzakh
import com.google.android.gms.internal.measurement.zzaki
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.zzo
import com.google.android.gms.measurement.internal.zzgo
import com.google.android.gms.stats.zzd
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

import kotlinx.coroutines.TimeoutCancellationException

import org.json.JSONObject

/**
 * Only _flag is stored, and every flag-dependent method switches on it, so each instance answers
 * differently for the same call.
 */
class AdHelper(val _flag:Byte
) : TimeProvider, ResetListener, EnumConverter, JsMessageListener, zal, SuccessContinuation<Any?, Bundle?>, zzd, FlagProvider, RemoteCall<Api.AnyClient, Location?> {
  constructor(context:Context) : this(_flag=1) {
    context.applicationContext 
  }


  /**
   * Returns an already completed Task holding null when the Bundle has a "google.messenger" key,
   * and holding the Bundle unchanged otherwise, so a null input gives a null result.
   */
  override fun then(o:Any?):Task<Bundle?> {
    // A non-null input that is not a Bundle fails this cast with ClassCastException.
    val bundle = o as Bundle?
    val h = Rpc.h
    if (bundle != null && bundle.containsKey("google.messenger")) {
      return Tasks.forResult(null)
    }
    return Tasks.forResult(bundle)
  }


  override fun nowMillis():Long {
    return System.currentTimeMillis()
  }


  /**
   * Chooses what to return by _flag. Flags 19 to 25 and 27 box a Boolean from a singleton call,
   * and flag 28 returns G() as it is. Every other value, including 16, 26, 29 and the 1 set by the
   * Context constructor, falls to the else branch.
   */
  override fun zza():Any? = when (
    _flag.toInt()
  ) {
    28.toInt() -> {
      val a = zzgo.a
      zzake.b.get().G()
    }
    27.toInt() -> {
      val zzb = (zzajp.b.a.a as zzajq).zzb()
      // Boxed as java.lang.Boolean so the branch fits the Any? return type.
      java.lang.Boolean(zzb)
    }
    25.toInt() -> {
      val z = zzajg.b.get().H()
      java.lang.Boolean(z)
    }
    24.toInt() -> {
      val z = zzajg.b.get().P()
      java.lang.Boolean(z)
    }
    23.toInt() -> {
      val z = zzajg.b.get().L()
      java.lang.Boolean(z)
    }
    22.toInt() -> {
      val a = zzajg.b.get().a()
      java.lang.Boolean(a)
    }
    21.toInt() -> {
      val z = zzajg.b.get().F()
      java.lang.Boolean(z)
    }
    20.toInt() -> {
      val z = zzajg.b.get().M()
      java.lang.Boolean(z)
    }
    19.toInt() -> {
      val zza = (zzaja.b.a.a as zzajb).zza()
      java.lang.Boolean(zza)
    }
    else -> {
      val a = zzgo.a
      (zzakh.b.a.a as zzaki).zza()
    }
  }

  override fun onReset() {
  }


  override fun getName() = "omidJsAttestationListener"


  /**
   * Flag 8 converts through lr2 and falls back to USER_POPULATION_UNSPECIFIED when lr2.a gives
   * null. Every other flag uses bw1 with UNRECOGNIZED as its fallback, so the result is never
   * null.
   */
  override fun enumFromNumber(i:Int):Any = when (
    _flag.toInt()
  ) {
    8.toInt() -> {
      val lr = ads_mobile_sdk.lr2.a(i)
      lr ?: ads_mobile_sdk.lr2.USER_POPULATION_UNSPECIFIED
    }
    else -> {
      val bw = ads_mobile_sdk.bw1.a(i)
      bw ?: ads_mobile_sdk.bw1.UNRECOGNIZED
    }
  }

  /**
   * Acts only on "attest" messages; any other message type is ignored without logging.
   */
  override fun handleAttestation(msgType:String , data:JSONObject) {
    if ("attest" == msgType) {
      try {
        // getString and getJSONObject throw when a key is missing, which lands in the catch below,
        // so a malformed message is logged under OMIDLIB and dropped.
        val mechanism = data.getString("mechanism")
        val version = data.getString("version")
        val map:HashMap<String , String> = ads_mobile_sdk.eh2.a(data.getJSONObject("attestationArgs"))
        // Written after the conversion, so the top-level version replaces any "version" key
        // already present in attestationArgs.
        map["version"] = version
        ConsentUiKt.runAttestation(ads_mobile_sdk.bk1.b.a.applicationContext, mechanism, ads_mobile_sdk.ra(map))
      } catch (e:Exception) {
        Log.e("OMIDLIB", "Error processing attestation request", e)
      }
    }
  }

  /**
   * Runs block under a deadline of millis and wraps a normal result in q11. On
   * TimeoutCancellationException it wraps the exception in r11 with 1, clears m on cy3's shared
   * object and passes the exception to its a. It then returns the r11 value instead of rethrowing;
   * other exceptions propagate.
   */
  suspend fun runWithTimeout(
    millis:Long ,
    block:ContentFunction
  ) :Any? =
    try {
      val g = TimeoutBlock(2.toByte() , null, block)
      ads_mobile_sdk.q11(TimeoutRunner.withTimeout(millis, g))
    } catch (e:TimeoutCancellationException) {
      val r = ads_mobile_sdk.r11(e, 1)
      val mx = ads_mobile_sdk.cy3.a()
      mx.e().m = false
      mx.a(e)
      r
    }

  /**
   * Prebuilt instances for flags 16 and 19 through 29, each differing only in _flag.
   */
  companion object  {
    val TAG_16 = AdHelper(_flag=16)
    val TAG_19 = AdHelper(_flag=19)
    val TAG_20 = AdHelper(_flag=20)
    val TAG_21 = AdHelper(_flag=21)
    val TAG_22 = AdHelper(_flag=22)
    val TAG_23 = AdHelper(_flag=23)
    val TAG_24 = AdHelper(_flag=24)
    val TAG_25 = AdHelper(_flag=25)
    val TAG_26 = AdHelper(_flag=26)
    val TAG_27 = AdHelper(_flag=27)
    val TAG_28 = AdHelper(_flag=28)
    val TAG_29 = AdHelper(_flag=29)
    /**
     * Turns an icon ad request into a configured ad object. The request is set into four fields of
     * xi and two native requests with the same settings are built from it. The format is marked
     * ICON, and the index is applied before build and create.
     */
    fun buildIconAd(request: IconAdRequest, index: Int): ads_mobile_sdk.g03 {
      SdkComponents.INSTANCE
      val sg = ads_mobile_sdk.z01.a() as ads_mobile_sdk.sg0
      val xi = ads_mobile_sdk.xi0(sg.c)
      xi.j = request
      xi.k = request
      xi.c = request
      xi.b = request
      val type = NativeAd.NativeAdType.NATIVE
      val builder = NativeAdRequest.Builder(request.adUnitId, ListUtils.listOf(type))
      if (request.isImageLoadingDisabled) {
        builder.disableImageDownloading()
      }
      builder.setAdChoicesPlacement(request.adChoicesPlacement)
      if (request.adPersistenceEnabled) {
        builder.setAdPersistenceEnabled()
      }
      val nativeRequest = builder.build()
      xi.h = nativeRequest
      // A second builder yields a separate NativeAdRequest with identical settings, so h and g do
      // not share one instance.
      val builder2 = NativeAdRequest.Builder(request.adUnitId, ListUtils.listOf(type))
      if (request.isImageLoadingDisabled) {
        builder2.disableImageDownloading()
      }
      builder2.setAdChoicesPlacement(request.adChoicesPlacement)
      if (request.adPersistenceEnabled) {
        builder2.setAdPersistenceEnabled()
      }
      val request1 = builder2.build()
      xi.g = request1
      xi.d = ads_mobile_sdk.a83.ICON
      xi.b(false)
      xi.a(false)
      return (xi as IconAdConfigurator).withIndex(index).build().create()
    }
    /**
     * Places ms directly before the adurl parameter when one exists. For "…?a=1&adurl=Z" the cut
     * falls after the "&", giving "…?a=1&ms=D&adurl=Z"; for "…?adurl=Z" it falls after the "?".
     * Without adurl, ms is appended through the Uri builder.
     */
    fun appendMsParam(adUri: Uri , cryptoData: String): Uri {
      val s = adUri.toString()
      var i = StringExtensions.indexOf(s, "&adurl", 0, false, 6)
      if (i == -1) {
        i = StringExtensions.indexOf(s, "?adurl=", 0, false, 6)
      }
      if (i != -1) {
        // The capacity covers the original string, cryptoData and the four added characters of
        // "ms=" and "&".
        val sb = StringBuilder(s.length + 2 + cryptoData.length + 2)
        return Uri.parse(sb.append(s.substring(0, i + 1)).append("ms=").append(cryptoData).append("&").append(s.substring(i + 1)).toString())
      }
      // Only this path goes through Uri query encoding; the spliced path above inserts cryptoData
      // as raw text.
      return adUri.buildUpon().appendQueryParameter("ms", cryptoData).build()
    }
    /**
     * Returns the cached value from p31.g when one is set; otherwise it computes, stores and
     * rereads the value. Emulators and devices with a null or empty android_id get the same fixed
     * 32-character constant, and other devices get the uppercase MD5 hex of the ID. A null from
     * md5Hex is stored as null, so the next call computes again.
     */
    fun getAndroidIdHash(context: Context): String? {
      val g = ads_mobile_sdk.p31.g
      var str = g.get() as String?
      if (str != null) {
        return str
      }
      if (EmulatorDetector.isEmulator()) {
        str = "B3EEABB8EE11C2BE770B684D95219ECB"
      } else {
        val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
        if (androidId == null || androidId.isEmpty()) {
          str = "B3EEABB8EE11C2BE770B684D95219ECB"
        } else {
          str = md5Hex(androidId)
        }
      }

      g.set(str)
      return g.get() as String?
    }
    fun loadIconAd(request: IconAdRequest , index: Int , callback: AdLoadCallback) {
      val g = buildIconAd(request, index)
      SdkComponents.INSTANCE
      (((ads_mobile_sdk.z01.a() as ads_mobile_sdk.sg0).E3.get()) as ads_mobile_sdk.jo1)
        .a(ads_mobile_sdk.dp(1.toByte() , null, g, callback) as ContentFunction)
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED, so this is true only when the permission is granted.
     */
    fun hasPermission(context:Context , permission:String) :Boolean= context.checkSelfPermission(permission) == 0

    /**
     * Compares two Bundles deeply. The same reference counts as equal; otherwise both must be
     * non-null with equal sizes, and each key of a must exist in b with a matching value. Equal
     * sizes plus containment mean the key sets match.
     */
    fun bundlesEqual(a:Bundle? , b:Bundle?) :Boolean{
      if (a === b) {
        return true
      }
      try {
        // A null Bundle against a non-null one, or Bundles of different sizes, skip the loop and
        // reach the false at the end.
        if (a != null && b != null && a.size() == b.size()) {
          val iterator = a.keySet().iterator()
          var keyOrNull: String?
          var valueA: Any?
          var valueB: Any?
          do {
            if (!iterator.hasNext()) {
              return true
            }
            keyOrNull = iterator.next() as String?
            if (!b.containsKey(keyOrNull)) {
              return false
            }
            valueA = a[keyOrNull]
            valueB = b[keyOrNull]
            // Nested Bundles recurse, arrays compare by content through arraysEqual, and other
            // values use equals. Two distinct IntArray values [1, 2] under the same key therefore
            // count as equal.
            val same = if (valueA != null && valueB != null) {
              if (valueA is Bundle) {
                valueB is Bundle && bundlesEqual(valueA as Bundle?, valueB as Bundle?)
              } else if (valueA::class.java.isArray) {
                valueB::class.java.isArray && arraysEqual(valueA, valueB)
              } else {
                valueA == valueB
              }
            } else {
              ObjectUtils.areEqual(valueA, valueB)
            }
          } while (same)
          return false

        }
      } catch (e:Exception) {
      }
      // Also reached after any exception inside the try, which is swallowed, so errors count as
      // not equal.
      return false
    }

    /**
     * Compares contents only between arrays of the same kind; an IntArray against a LongArray, or
     * an array against a non-array, gives false.
     */
    fun arraysEqual(a:Any? , b:Any?) :Boolean=
            when {
              a is ByteArray && b is ByteArray -> a.contentEquals(b)
              a is ShortArray && b is ShortArray -> a.contentEquals(b)
              a is IntArray && b is IntArray -> a.contentEquals(b)
              a is LongArray && b is LongArray -> a.contentEquals(b)
              a is FloatArray && b is FloatArray -> a.contentEquals(b)
              a is DoubleArray && b is DoubleArray -> a.contentEquals(b)
              a is BooleanArray && b is BooleanArray -> a.contentEquals(b)
              a is CharArray && b is CharArray -> a.contentEquals(b)
              a is Array<*> && b is Array<*> -> {
                @Suppress("UNCHECKED_CAST")
                val left = a as Array<Any?>
                @Suppress("UNCHECKED_CAST")
                val right = b as Array<Any?>
                ArrayUtils.contentEquals(left,right)
              }
              else -> false
            }

    /**
     * Compiles regex on every call, takes the first match from the start of text, and returns the
     * first capture group that is not blank, skipping group 0. For (a)?(b) against "b", group 1 is
     * empty, so group 2's "b" is returned. The result is null when nothing matches, the pattern
     * has no groups, or every group is blank.
     */
    fun firstMatchingGroup(regex:String , text:String) :String?{
      val matchResult = MatcherUtils.findNext(Pattern.compile(regex).matcher(text), 0, text)
      if (matchResult != null) {
        val groupValues = matchResult.groupValues
        if (groupValues.size >= 2) {
          for(i in 1..< groupValues.size) {
            if (!StringExtensions.isBlank((groupValues[i] as CharSequence))) {
              return groupValues[i] as String
            }
          }
        }
      }
      return null
    }

    /**
     * Returns group 1 of the first match of the p31.i pattern, or null when nothing matches or
     * group 1 took no part in the match.
     */
    fun firstCaptureOf(text:String) :String?= RegexUtils.find(text, ads_mobile_sdk.p31.i)?.let {
      it.groups.get(1)
    }?.value

    /**
     * Hashes the text bytes, encoded with TextEncoding.DEFAULT, using MD5 and formats the digest
     * as 32 uppercase hex digits. Signum 1 keeps the BigInteger non-negative, and %032X pads
     * digests with leading zero bytes back to 32 characters. Locale.US keeps the digits ASCII. A
     * NoSuchAlgorithmException gives one retry, and a second failure returns null.
     */
    fun md5Hex(text:String) :String?{
      var index = 0
      while (true) {
        try {
          return "%032X".format(
                  Locale.US,
                  *arrayOf(
                    BigInteger(1, MessageDigest.getInstance("MD5").also {
                      it.update(text.toByteArray(TextEncoding.DEFAULT))
                    }.digest())),

                )
        } catch (e:NoSuchAlgorithmException) {
          if (++index >= 2) {
            return null
          }
        }
      }

    }
  }

  /**
   * Supplies the last known location to source. When zzdz1.g(zzo.c) holds, the request goes to b0
   * with the listener wrapped in zzee; otherwise, when zzdz1.g(zzo.b) holds, it goes to x0 with
   * the listener directly. In both cases LocationTaskListener completes source later. If neither
   * holds, the result of O() is set right away.
   */
  override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Location?>) {
    val zzdz1 = client as zzdz
    val request = LastLocationRequest(Long.MAX_VALUE, 0, false, null)
    if (zzdz1.g(zzo.c)) {
      (zzdz1.service as zzv).b0(request,
          zzee(4, null, LocationTaskListener(source),
              null, null),)
      return
    } else if (zzdz1.g(zzo.b)) {
      (zzdz1.service as zzv).x0(request,
          LocationTaskListener(source),)
      return
    }
    source.setResult((zzdz1.service as zzv).O())
  }

  /**
   * Adds meta to the group for token.key() while holding a lock on the ListenerRegistry class, and
   * creates and stores that group on first use so later callers with the same key share it. A null
   * token skips registration, but the current hub, when present, is still notified. That
   * notification runs after the lock is released.
   */
  fun registerListener(context:Context , token : ListenerSource?, meta : ListenerCallback) {
    synchronized(ListenerRegistry::class.java, ) {
      if (token != null) {
        val a = ListenerRegistry.entries
        var f = a.get(token.key()) as ListenerGroup?
        if (f == null) {
          f = ListenerGroup(token)
          val a1 = ListenerRegistry.entries
          a1.put(token.key(), f)
          token.name()
          token.key()
        }
        f.add(meta)
        token.name()
        token.key()
      }
    }
    val e = ListenerHub.current
    if (e != null) {
      (e as RegistryObserver).notifyChanged()
    }
  }
}
