package app.media

import android.content.Context
import java.io.File
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageCompressor {
    companion object {
        /**
         * Suspends the caller while Compressor.compress runs on the Dispatchers.IO dispatcher.
         */
        suspend fun compress(context: Context, file: File): File = withContext(Dispatchers.IO) {
            Compressor.compress(context, file)
        }
    }
}
