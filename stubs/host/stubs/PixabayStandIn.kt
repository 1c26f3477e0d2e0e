// Stand-in for the Pixabay API, a server that can't be had here: a small HTTP server on this
// machine's loopback that searches its own catalogue (stubs/host/pixabay-catalogue.txt) and serves
// each photo as a solid-colour PNG. start() points ServiceBuilder at it through pixabay.url.
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

object PixabayStandIn {
    private class Photo(val id: Int, val tags: List<String>, val color: Color)

    private val photos = File("stubs/host/pixabay-catalogue.txt").readLines().filter { it.isNotBlank() }.map { line ->
        val (id, tags, color) = line.split("|")
        Photo(id.toInt(), tags.split(",").map { it.trim().lowercase() }, Color.decode(color))
    }
    private var server: HttpServer? = null
    private var port = 0

    /** Starts the server, on the port it had before if it ran already, and points the app at it. */
    fun start() {
        if (server != null) return
        val started = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        started.createContext("/api/") { search(it) }
        started.createContext("/images/") { image(it) }
        started.start()
        port = started.address.port
        server = started
        System.setProperty("pixabay.url", "http://127.0.0.1:$port/api/")
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Every term of q, split on '+' and spaces, must be one of a photo's tags; no q means every photo. */
    private fun search(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        if (query["key"].isNullOrEmpty()) {
            return reply(exchange, 400, "text/plain", "[ERROR 400] \"key\" is missing.".toByteArray())
        }
        val terms = (query["q"] ?: "").lowercase().split('+', ' ').filter { it.isNotEmpty() }
        val found = photos.filter { photo -> terms.all { it in photo.tags } }
        // Any per_page is taken as given here, where Pixabay rejects values outside 3 to 200.
        val hits = found.take(query["per_page"]?.toIntOrNull() ?: 20).map { photo ->
            val url = "http://127.0.0.1:$port/images/${photo.id}"
            mapOf("id" to photo.id, "tags" to photo.tags.joinToString(", "), "previewURL" to "${url}_150.png",
                "webformatURL" to "${url}_640.png", "largeImageURL" to "${url}_1280.png")
        }
        val body = Gson().toJson(mapOf("total" to found.size, "totalHits" to found.size, "hits" to hits))
        reply(exchange, 200, "application/json", body.toByteArray())
    }

    /** /images/<id>_<width>.png: the photo's colour, three by two. */
    private fun image(exchange: HttpExchange) {
        val (id, width) = exchange.requestURI.path.substringAfterLast('/').removeSuffix(".png").split('_').map { it.toInt() }
        val photo = photos.firstOrNull { it.id == id } ?: return reply(exchange, 404, "text/plain", "Not found".toByteArray())
        val image = BufferedImage(width, width * 2 / 3, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = photo.color; fillRect(0, 0, image.width, image.height); dispose() }
        val png = ByteArrayOutputStream()
        ImageIO.write(image, "png", png)
        reply(exchange, 200, "image/png", png.toByteArray())
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
