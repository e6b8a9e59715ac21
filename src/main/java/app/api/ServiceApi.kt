package app.api

import com.fendenix.models.Account
import com.fendenix.models.InfoMessage
import com.fendenix.models.Status
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import t6.c_2

/** The activation backend: the account status for a device (MAC and PIN), and the latest app version. */
interface ServiceApi {
    @POST("status")
    fun getStatus(@Body account: Account): c_2<Status>

    @GET("app_info")
    fun getAppInfo(): c_2<InfoMessage>
}
