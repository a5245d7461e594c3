// Stand-in for Play services' TrustedTime service connection (play-services-time), which no
// registry serves here: on this machine the service is the device itself, so it connects at once.
package com.google.android.gms.internal.time

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class zzao {
    /** Connects to the time service for [context]. */
    fun a(context: Context): Task<Context> = Tasks.forResult(context)
}
