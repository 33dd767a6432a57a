package app.loader.response

import java.io.File

/**
 * The downloaded (or already cached) file of a DownloadRequest.
 */
class DownloadResponse(val file: File)
