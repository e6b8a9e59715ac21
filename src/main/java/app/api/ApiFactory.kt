package app.api

import app.media.AppFactory

/** The player API of a playlist server, from the app's factory. */
object ApiFactory {
    fun service(baseUrl: String): ApiService = AppFactory.instance!!.createApi(baseUrl)
}
