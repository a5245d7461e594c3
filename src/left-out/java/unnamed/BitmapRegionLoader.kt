package unnamed

import android.graphics.BitmapRegionDecoder

class BitmapRegionLoader(
    val settings: LoaderSettings,
    val decoderFactory: DecoderFactory,
    val fileSource: FileSource
) : RegionLoader {

    override suspend fun loadRegion(request: PackedVector2): RegionDecoderHolder {
        // The decoder is created and used on a single-threaded view of the IO dispatcher.
        val dispatcher = Dispatchers.IO.limitedParallelism(1)
        val image = request.image
        val loaderSettings = settings
        val decoder: BitmapRegionDecoder = withContext(dispatcher) {
            fileSource.createDecoder()
        }
        // The holder gets the same dispatcher, so later decoding stays on the lane where the
        // decoder was created.
        return RegionDecoderHolder(loaderSettings, image, decoder, decoderFactory, dispatcher)
    }
}
