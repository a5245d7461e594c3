package com.elsavik.peepreader.line.ui.lock

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.Dispatchers
import unnamed.AppSettings
import unnamed.BiometricUnlockController
import unnamed.ClickInfo
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.HttpClientHolder
import unnamed.ProviderContainer
import unnamed.ThemeManager
import unnamed.UserRepository

/** Base of LockActivity in place of Hilt's generated one: its view model comes from the app's container. */
abstract class Hilt_LockActivity : ComponentActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                val container = ComponentLocator.locate(this@Hilt_LockActivity, ComponentKey::class.java) as ProviderContainer
                BiometricUnlockController(
                    ClickInfo(Dispatchers.Default),
                    container.httpClientHolderProvider.get() as HttpClientHolder,
                    ThemeManager(container.contextModule.context, container.appSettingsProvider.get() as AppSettings),
                    container.userRepositoryProvider.get() as UserRepository,
                )
            }
        }
}
