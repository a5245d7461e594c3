package com.elsavik.peepreader.line

import android.app.Application
import unnamed.ContextModule
import unnamed.ProviderContainer

class PeepReaderApplication : Application() {

    /** Built on first use: the startup initializers ask for it before onCreate runs. */
    val container: ProviderContainer by lazy { ProviderContainer(ContextModule(this)) }
}
