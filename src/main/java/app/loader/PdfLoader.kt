/*
 * The builder calls set the address, folder and limit, and listener() fixes them into a
 * DownloadRequest and runs download() on a shared cached thread pool. download() returns the
 * cached or new file, or throws. That outcome, a file or an exception, is posted to the main
 * looper, where its type picks onSuccess or onError.
 */
package app.loader

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.loader.listener.DownloadListener
import app.loader.request.DownloadRequest
import app.loader.response.DownloadResponse
import app.network.ApiHost
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.Executors

/**
 * Downloads a PDF into a folder of the app's cache and reports the file, or the error, on the main
 * thread. A file already in the folder is reported without downloading it again; after a download
 * the folder keeps only the newest maxFiles files.
 *
 * PdfLoader.with(context).load(url).cache(folder, maxFiles).listener(listener) starts it.
 */
class PdfLoader private constructor(private val context: Context) {
    private var url = ""
    private var folder = "PDFFiles"
    private var maxFiles = Int.MAX_VALUE

    fun load(url: String) = apply { this.url = url }

    fun cache(folder: String, maxFiles: Int) = apply {
        this.folder = folder
        this.maxFiles = maxFiles
    }

    fun listener(listener: DownloadListener) {
        // The request is built before the task runs, so later builder calls can't change a
        // download already in progress.
        val request = DownloadRequest(url, folder, maxFiles)
        executor.execute {
            val result: Any = try {
                download(request)
            } catch (e: Exception) {
                e
            }
            Handler(Looper.getMainLooper()).post {
                if (result is File) listener.onSuccess(request, DownloadResponse(result))
                else listener.onError(request, result as Throwable)
            }
        }
    }

    private fun download(request: DownloadRequest): File {
        val dir = File(context.cacheDir, request.folder)
        val digest = MessageDigest.getInstance("SHA-1").digest(request.url.toByteArray())
        // The name is the lowercase hex SHA-1 of the address, 40 characters plus .pdf, so one
        // address always maps to one file.
        val file = File(dir, digest.joinToString("") { "%02x".format(it) } + ".pdf")
        if (file.exists()) return file
        dir.mkdirs()
        ApiHost.client.newCall(Request.Builder().url(request.url).build()).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()} for ${request.url}")
            val bytes = body.bytes()
            // Only a body that starts with %PDF- is stored, and a body shorter than five bytes
            // fails as well.
            if (!String(bytes, 0, minOf(5, bytes.size), Charsets.ISO_8859_1).startsWith("%PDF-")) {
                throw IOException("Not a PDF file: ${request.url}")
            }
            // Writing under .part and then renaming means a half-written file never has the cached
            // name.
            val part = File(dir, file.name + ".part")
            part.writeBytes(bytes)
            if (!part.renameTo(file)) throw IOException("Cannot store ${file.path}")
        }
        // Keeps the new file and the maxFiles - 1 newest others: with maxFiles 3 and five other
        // files, the three oldest are deleted.
        dir.listFiles()?.filter { it != file }?.sortedByDescending { it.lastModified() }
            ?.drop(request.maxFiles - 1)?.forEach { it.delete() }
        return file
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()

        fun with(context: Context) = PdfLoader(context.applicationContext)
    }
}
