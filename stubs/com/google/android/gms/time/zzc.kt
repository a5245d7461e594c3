// Stand-in for Play services' TrustedTime client builder (play-services-time), which no registry
// serves here: once connected, makes the client, which tells the device clock's time.
package com.google.android.gms.time

import android.content.Context
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class zzc(private val appContext: Context) : Continuation<Context, Task<TrustedTimeClient>> {
    override fun then(task: Task<Context>): Task<TrustedTimeClient> {
        task.exception?.let { return Tasks.forException(it) }
        return Tasks.forResult(object : TrustedTimeClient {
            // Never null here; the library's client gives null when no trusted time is known.
            override fun computeCurrentUnixEpochMillis(): Long? = System.currentTimeMillis()
        })
    }
}
