/*
 * Keeps two debug switches, notifications and channel, saving each to DebugSettings and exposing
 * it as LiveData. It also derives a combined flag from them. Each setter writes the setting,
 * updates its own LiveData, then feeds a 1 or 0 into the combined flag's inputs.
 */
package com.elsavik.peepreader.line.ui.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import debug.DebugSettings
import notification.DebugNotificationHelper

class DebugViewModel(
    private val debugNotificationHelper: DebugNotificationHelper
) : ViewModel() {

    private val notificationEnabled = MutableLiveData(DebugSettings.isNotificationEnabled())
    private val channelEnabled = MutableLiveData(DebugSettings.isChannelEnabled())

    /**
     * result has no value until a setter runs, because both inputs start null. It becomes true
     * only after both setters have been called with true on this instance; true values already
     * stored in DebugSettings are not counted.
     */
    private val result = MediatorLiveData<Boolean>()
    private val firstValue = MutableLiveData<Int?>()
    private val secondValue = MutableLiveData<Int?>()

    /**
     * Each source recomputes from its own new value and the other input's current value.
     * MediatorLiveData only runs these while result has an active observer.
     */
    init {
        result.addSource(firstValue) { result.value = combineValues(it, secondValue.value) }
        result.addSource(secondValue) { result.value = combineValues(firstValue.value, it) }
    }

    // True only when both values are set and non-zero.
    private fun combineValues(
        first: Int?,
        second: Int?
    ): Boolean = first != null && first != 0 && second != null && second != 0

    fun getResult(): LiveData<Boolean> = result

    fun getChannelEnabled(): LiveData<Boolean> = channelEnabled

    fun getNotificationEnabled(): LiveData<Boolean> = notificationEnabled

    fun setChannelEnabled(enabled: Boolean) {
        DebugSettings.setChannelEnabled(enabled)
        channelEnabled.value = enabled
        // Example: setNotificationEnabled(true) and then setChannelEnabled(true) give
        // combineValues(1, 1), which is true. Calling setChannelEnabled(false) afterwards gives
        // combineValues(1, 0), which is false.
        secondValue.value = if (enabled) 1 else 0
    }

    fun setNotificationEnabled(enabled: Boolean) {
        DebugSettings.setNotificationEnabled(enabled)
        notificationEnabled.value = enabled
        firstValue.value = if (enabled) 1 else 0
    }

}
