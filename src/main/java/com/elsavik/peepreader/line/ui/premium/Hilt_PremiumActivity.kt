package com.elsavik.peepreader.line.ui.premium

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elsavik.peepreader.line.RevenueCatClient
import p7.RemoteConfigClient
import q7.Tracker
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.ProviderContainer
import unnamed.PurchaseManager
import unnamed.StorageRepository
import usecase.GetPlanListUseCase
import usecase.SaveOrderIdUseCase

/** Base of PremiumActivity in place of Hilt's generated one: its view model comes from the app's container. */
abstract class Hilt_PremiumActivity : ComponentActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                val c = ComponentLocator.locate(this@Hilt_PremiumActivity, ComponentKey::class.java) as ProviderContainer
                PremiumViewModel(
                    GetPlanListUseCase(c.purchaseManagerProvider.get() as PurchaseManager),
                    c.revenueCatClientProvider.get() as RevenueCatClient,
                    SaveOrderIdUseCase(c.storageRepositoryProvider.get() as StorageRepository),
                    c.trackerProvider.get() as Tracker,
                    c.remoteConfigClientProvider.get() as RemoteConfigClient,
                )
            }
        }
}
