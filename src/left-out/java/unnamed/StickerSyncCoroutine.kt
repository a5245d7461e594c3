/*
 * Syncs the source's stickers; mode zero passes 0 and any other mode passes 1.
 */
package unnamed

class StickerSyncCoroutine(
    private val repository: StickerRepository,
    private val source: StickerSource,
    private val mode: Byte,
) {
    suspend fun sync(): Any? = repository.syncStickers(source, if (mode == 0.toByte()) 0 else 1)
}
