package app.loader.request

/**
 * One download of PdfLoader: the address, the cache folder it goes into, and how many files that
 * folder keeps.
 */
class DownloadRequest(val url: String, val folder: String, val maxFiles: Int)
