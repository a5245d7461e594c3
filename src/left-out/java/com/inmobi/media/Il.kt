/*
 * Keeps a context, a signal context and a collector config, and invoking the object as a
 * suspending function forwards all three unchanged to Ll.a.
 */
package com.inmobi.media

import android.content.Context
import com.inmobi.media.core.config.models.SignalsConfig

class Il(
    private val context: Context,
    private val signalContext: vl,
    private val config: SignalsConfig.SynapseCollectorConfig,
) {
    suspend operator fun invoke() = Ll.a(context, signalContext, config)
}
