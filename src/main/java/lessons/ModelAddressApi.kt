/*
 * Declares the lessons' network service as a Retrofit interface whose suspend methods map to paths
 * under one base address, and builds the client for it. Answers are JSON that Gson turns into the
 * nested data classes, so each field name must match the key in the server's JSON. The form posts
 * send their arguments as form fields, while register sends the whole User as a JSON body. The
 * builder hands every answer to the Swing event queue by removing the marker Retrofit adds to
 * suspend calls.
 */
package lessons

import java.lang.reflect.Type
import javax.swing.SwingUtilities
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Client of the lessons' network service; the address comes from the system property lessons.api.
 */
interface ModelAddressApi {
    data class City(val city: String)
    data class Region(val name_with_type: String, val kladr_id: Long)
    data class Price(val name: String, val cost: Double)
    data class Genre(val id: Int, val name: String)
    data class Movie(
        val id: Int,
        val name: String,
        val vote_average: Double,
        val production_countries: String,
        val release_date: String,
        val overview: String
    )
    /**
     * Every parameter has a default, so Likes() is a zero count with no own vote.
     */
    data class Likes(val likes: Int = 0, val dislikes: Int = 0, val your: Int = 0)
    data class Message(val id: Int, val avatar: String, val title: String, val from: String, val sent: String, val text: String)
    data class User(
        val login: String,
        val password: String = "",
        val surname: String,
        val firstname: String,
        val lastname: String,
        val position: String,
        val avatar: String = ""
    )
    data class Result(val success: Int, val error: String?)

    @GET("cities")
    suspend fun cities(): List<City>

    @GET("regions")
    suspend fun regions(): List<Region>

    /**
     * Same path as cities(), plus a region query parameter.
     */
    @GET("cities")
    suspend fun cities(@Query("region") region: Long): List<City>

    @GET("prices")
    suspend fun prices(): List<Price>

    @GET("genres")
    suspend fun genres(): List<Genre>

    /** A null genre lists every movie. */
    @GET("movies")
    suspend fun movies(@Query("genre") genre: Int?): List<Movie>

    @GET("search")
    suspend fun search(@Query("query") query: String): List<Movie>

    @GET("likes")
    suspend fun likes(@Query("movie") movie: Int, @Query("user") user: String): Likes

    /** The value is -1, 0 or 1: dislike, no vote, like. */
    @FormUrlEncoded
    @POST("like")
    suspend fun like(@Field("movie") movie: Int, @Field("user") user: String, @Field("value") value: Int): Likes

    @GET("users")
    suspend fun users(): List<User>

    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("login") login: String, @Field("password") password: String): Result

    @POST("register")
    suspend fun register(@Body user: User): Result

    @FormUrlEncoded
    @POST("inbox")
    suspend fun inbox(@Field("login") login: String, @Field("password") password: String): List<Message>

    @FormUrlEncoded
    @POST("delete")
    suspend fun delete(@Field("id") id: Int, @Field("login") login: String, @Field("password") password: String): Result

    /**
     * Only send puts a value in the Authorization header; the password and the message still go as
     * form fields.
     */
    @FormUrlEncoded
    @POST("send")
    suspend fun send(
        @Header("Authorization") authorization: String,
        @Field("password") password: String,
        @Field("recipient") recipient: String,
        @Field("title") title: String,
        @Field("message") message: String
    ): Result
}

// Retrofit lets suspend calls skip the callback executor; here they use it too
private object AnswersOnCallbackExecutor : CallAdapter.Factory() {
    /**
     * nextCallAdapter skips this factory and asks the later ones, here Retrofit's default, with
     * the same return type but without SkipCallbackExecutor, so the default adapter wraps the call
     * and hands its result to the callback executor.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
        retrofit.nextCallAdapter(this, returnType, annotations.filter { it !is SkipCallbackExecutor }.toTypedArray())
}

// Every answer comes back on the UI thread, so the screens store it where they draw it
fun modelAddressApi(): ModelAddressApi = Retrofit.Builder()
    .baseUrl(System.getProperty("lessons.api", "http://localhost:8080/"))
    .callbackExecutor(SwingUtilities::invokeLater)
    .addCallAdapterFactory(AnswersOnCallbackExecutor)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(ModelAddressApi::class.java)
