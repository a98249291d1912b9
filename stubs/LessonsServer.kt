// Stand-in for the lessons' network service: the real one cannot be had here.
// A small in-memory server that speaks the same protocol as lessons.ModelAddressApi;
// its starting data comes from the classpath resource /lessons-data.json.
package stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private const val MAIL_DOMAIN = "@mail.example"
private const val BAD_CREDENTIALS = "Неверное имя пользователя или пароль"

private class RegionData(val name_with_type: String, val kladr_id: Long, val cities: List<String>)
private class MovieData(
    val id: Int,
    val name: String,
    val vote_average: Double,
    val production_countries: String,
    val release_date: String,
    val overview: String,
    val genres: List<Int>
)
private class StartMessage(val to: String, val from: String, val title: String, val sent: String, val text: String)
private class DataFile(
    val regions: List<RegionData>,
    val prices: List<Price>,
    val genres: List<Genre>,
    val movies: List<MovieData>,
    val users: List<Account>,
    val messages: List<StartMessage>
)

private data class City(val city: String)
private data class Region(val name_with_type: String, val kladr_id: Long)
private data class Price(val name: String, val cost: Double)
private data class Genre(val id: Int, val name: String)
private data class Likes(val likes: Int, val dislikes: Int, val your: Int)
private data class Result(val success: Int, val error: String?)
private data class Message(val id: Int, val avatar: String, val title: String, val from: String, val sent: String, val text: String)
private data class Account(
    val login: String,
    val password: String,
    val surname: String,
    val firstname: String,
    val lastname: String,
    val position: String,
    val avatar: String
)

private val OK = Result(1, null)

/** A request the server refuses; the status goes to the client together with a Result. */
private class Refusal(val status: Int, message: String) : Exception(message)

/** All the server's state; every public method holds the lock of this object. */
private class LessonsState(data: DataFile) {
    private val regions = data.regions
    private val prices = data.prices
    private val genres = data.genres
    private val movies = data.movies
    private val accounts = LinkedHashMap<String, Account>()
    private val inboxes = HashMap<String, MutableList<Message>>()
    private val votes = HashMap<Int, MutableMap<String, Int>>()
    private var lastMessageId = 0
    private val sentFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

    init {
        data.users.forEach { accounts[it.login] = it }
        data.messages.forEach { store(accounts.getValue(it.from), it.to, it.title, it.sent, it.text) }
    }

    fun cities(region: Long?): List<City> =
        regions.filter { region == null || it.kladr_id == region }.flatMap { r -> r.cities.map { City(it) } }

    fun regions(): List<Region> = regions.map { Region(it.name_with_type, it.kladr_id) }

    fun prices(): List<Price> = prices

    fun genres(): List<Genre> = genres

    fun movies(genre: Int?): List<MovieData> = movies.filter { genre == null || genre in it.genres }

    fun search(query: String): List<MovieData> =
        if (query.isBlank()) emptyList() else movies.filter { it.name.contains(query.trim(), ignoreCase = true) }

    @Synchronized
    fun likes(movie: Int, user: String): Likes {
        val byUser = votes[movie].orEmpty()
        return Likes(byUser.values.count { it > 0 }, byUser.values.count { it < 0 }, byUser[user] ?: 0)
    }

    @Synchronized
    fun like(movie: Int, user: String, value: Int): Likes {
        if (movies.none { it.id == movie }) throw Refusal(404, "Фильм не найден")
        if (user.isBlank()) throw Refusal(400, "Не указан пользователь")
        if (value !in -1..1) throw Refusal(400, "Оценка должна быть -1, 0 или 1")
        val byUser = votes.getOrPut(movie) { HashMap() }
        if (value == 0) byUser.remove(user) else byUser[user] = value
        return likes(movie, user)
    }

    @Synchronized
    fun users(): List<Account> = accounts.values.map { it.copy(password = "") }

    @Synchronized
    fun login(login: String, password: String): Result =
        if (checked(login, password) != null) OK else Result(0, BAD_CREDENTIALS)

    @Synchronized
    fun register(user: Account): Result {
        if (user.login.isBlank() || user.password.isBlank()) {
            return Result(0, "Укажите имя пользователя и пароль")
        }
        if (user.login in accounts) return Result(0, "Пользователь с таким именем уже зарегистрирован")
        val avatar = user.avatar.ifBlank { "u%02d.jpg".format(accounts.size % 16 + 1) }
        accounts[user.login] = user.copy(avatar = avatar)
        return OK
    }

    @Synchronized
    fun send(sender: String, password: String, recipient: String, title: String, text: String): Result {
        val account = checked(sender, password) ?: return Result(0, BAD_CREDENTIALS)
        val addresses = recipient.split(";").map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        if (addresses.isEmpty()) return Result(0, "Не указан получатель")
        val unknown = addresses.firstOrNull { !it.endsWith(MAIL_DOMAIN) || it.removeSuffix(MAIL_DOMAIN) !in accounts }
        if (unknown != null) return Result(0, "Неизвестный получатель: $unknown")
        val sent = LocalDateTime.now().format(sentFormat)
        addresses.forEach { store(account, it.removeSuffix(MAIL_DOMAIN), title, sent, text) }
        return OK
    }

    @Synchronized
    fun inbox(login: String, password: String): List<Message> {
        checked(login, password) ?: throw Refusal(403, BAD_CREDENTIALS)
        return inboxes[login].orEmpty().toList()
    }

    @Synchronized
    fun delete(id: Int, login: String, password: String): Result {
        checked(login, password) ?: return Result(0, BAD_CREDENTIALS)
        val removed = inboxes[login]?.removeIf { it.id == id } ?: false
        return if (removed) OK else Result(0, "Сообщение не найдено")
    }

    private fun checked(login: String, password: String): Account? =
        accounts[login]?.takeIf { password.isNotEmpty() && it.password == password }

    private fun store(sender: Account, to: String, title: String, sent: String, text: String) {
        lastMessageId++
        val from = "${sender.surname} ${sender.firstname} <${sender.login}$MAIL_DOMAIN>"
        inboxes.getOrPut(to) { mutableListOf() }.add(Message(lastMessageId, sender.avatar, title, from, sent, text))
    }
}

private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

private fun loadData(): DataFile {
    val stream = LessonsState::class.java.getResourceAsStream("/lessons-data.json")
        ?: error("Resource /lessons-data.json is not on the classpath")
    return InputStreamReader(stream, Charsets.UTF_8).use { gson.fromJson(it, DataFile::class.java) }
}

private fun parseForm(text: String?): Map<String, String> =
    text.orEmpty().split("&").filter { it.isNotEmpty() }.associate { pair ->
        val name = pair.substringBefore("=")
        val value = pair.substringAfter("=", "")
        URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
    }

private fun Map<String, String>.text(name: String): String = this[name] ?: throw Refusal(400, "Не указан параметр $name")

private fun Map<String, String>.number(name: String): Int =
    text(name).trim().toIntOrNull() ?: throw Refusal(400, "Параметр $name должен быть числом")

private fun JsonObject.text(name: String): String {
    val element: JsonElement? = get(name)
    return if (element == null || element.isJsonNull) "" else element.asString
}

private fun readAccount(body: String): Account {
    val json = try {
        JsonParser.parseString(body).asJsonObject
    } catch (e: Exception) {
        throw Refusal(400, "Ожидается пользователь в формате JSON")
    }
    return Account(
        login = json.text("login").trim(),
        password = json.text("password"),
        surname = json.text("surname"),
        firstname = json.text("firstname"),
        lastname = json.text("lastname"),
        position = json.text("position"),
        avatar = json.text("avatar")
    )
}

private fun reply(exchange: HttpExchange, status: Int, answer: Any) {
    val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
    exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
    exchange.sendResponseHeaders(status, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}

private fun handle(state: LessonsState, exchange: HttpExchange) {
    val query = parseForm(exchange.requestURI.rawQuery)
    val body = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
    val form by lazy { parseForm(body) }
    val answer: Any = when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
        "GET /cities" -> state.cities(query["region"]?.let {
            it.trim().toLongOrNull() ?: throw Refusal(400, "Параметр region должен быть числом")
        })
        "GET /regions" -> state.regions()
        "GET /prices" -> state.prices()
        "GET /genres" -> state.genres()
        "GET /movies" -> state.movies(if (query["genre"].isNullOrBlank()) null else query.number("genre"))
        "GET /search" -> state.search(query["query"].orEmpty())
        "GET /likes" -> state.likes(query.number("movie"), query.text("user"))
        "POST /like" -> state.like(form.number("movie"), form.text("user"), form.number("value"))
        "GET /users" -> state.users()
        "POST /login" -> state.login(form.text("login"), form.text("password"))
        "POST /register" -> state.register(readAccount(body))
        "POST /send" -> state.send(
            exchange.requestHeaders.getFirst("Authorization").orEmpty(),
            form.text("password"),
            form.text("recipient"),
            form["title"].orEmpty(),
            form["message"].orEmpty()
        )
        "POST /inbox" -> state.inbox(form.text("login"), form.text("password"))
        "POST /delete" -> state.delete(form.number("id"), form.text("login"), form.text("password"))
        else -> throw Refusal(404, "Адрес не найден")
    }
    reply(exchange, 200, answer)
}

/** Starts the server on 127.0.0.1:[port] (0 picks a free port) and returns it running. */
fun startLessonsServer(port: Int = 8080): HttpServer {
    val state = LessonsState(loadData())
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/") { exchange ->
        try {
            handle(state, exchange)
        } catch (e: Refusal) {
            reply(exchange, e.status, Result(0, e.message))
        } catch (e: Exception) {
            reply(exchange, 500, Result(0, "Внутренняя ошибка сервера"))
        } finally {
            exchange.close()
        }
    }
    server.start()
    return server
}

fun main(args: Array<String>) {
    val server = startLessonsServer(args.firstOrNull()?.toInt() ?: 8080)
    println("Lessons server: http://127.0.0.1:${server.address.port}/")
}
