package usecase

import unnamed.StorageRepository

/** Keeps the latest purchase's order id in the preferences, under "latest_order_id". */
class SaveOrderIdUseCase(private val storageRepository: StorageRepository) {

    suspend operator fun invoke(orderId: String) {
        storageRepository.store.putString("latest_order_id", orderId)
    }
}
