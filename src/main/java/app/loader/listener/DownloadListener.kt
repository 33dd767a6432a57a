package app.loader.listener

import app.loader.request.DownloadRequest
import app.loader.response.DownloadResponse

/**
 * Called on the main thread once PdfLoader has the file or has failed.
 */
interface DownloadListener {
    fun onSuccess(fileLoadRequest: DownloadRequest, fileResponse: DownloadResponse)

    fun onError(fileLoadRequest: DownloadRequest, throwable: Throwable)
}
