/*
 * The Application owns the app-wide provider container, and at startup it hooks the lock screen
 * observer into both the activity lifecycle and the process lifecycle.
 */
package com.elsavik.peepreader.line

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import unnamed.ContextModule
import unnamed.LockScreenLifecycleObserver
import unnamed.ProviderContainer

class PeepReaderApplication : Application() {

    /** Built on first use: the startup initializers ask for it before onCreate runs. */
    val container: ProviderContainer by lazy { ProviderContainer(ContextModule(this)) }

    override fun onCreate() {
        super.onCreate()
        // The app lock follows every activity start and the whole process going to the background.
        val lockObserver = container.lockScreenLifecycleObserverProvider.get() as LockScreenLifecycleObserver
        // The cast needs the provider to return a LockScreenLifecycleObserver; any other type
        // makes startup throw ClassCastException.
        registerActivityLifecycleCallbacks(lockObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lockObserver)
    }
}
