// Stand-in for Play services' TrustedTime client factory (play-services-time,
// com.google.android.gms.internal.time), which no registry serves here: it holds the connection
// task to the time service, created once under [l] and cached in [m].
package com.google.android.gms.internal.time

import android.content.Context
import com.google.android.gms.tasks.Task

class zzan(@JvmField val a: Context) {
    @JvmField
    val l = Any()

    @JvmField
    var m: Task<Context>? = null

    @JvmField
    val k = zzao()
}
