// Stand-in for Play services' TrustedTime connection check (play-services-time), which no registry
// serves here: passes the connected context on, or the connection's failure.
package com.google.android.gms.internal.time

import android.content.Context
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class zzam : Continuation<Context, Task<Context>> {
    override fun then(task: Task<Context>): Task<Context> =
        task.exception?.let { Tasks.forException<Context>(it) } ?: Tasks.forResult(task.result)
}
