/*
 * Declares the SDK's backend endpoints as Retrofit suspend functions. Each returns a retrofit2
 * Response, so an HTTP error comes back as a response whose isSuccessful is false rather than as
 * an exception, while network failures still throw. Typed calls decode the BaseResponse envelope;
 * the status-posting calls return the raw ResponseBody.
 */
package network

import com.jaldevex.sdk.data.AppConfigDataV2
import com.jaldevex.sdk.data.AttentivenessRequest
import com.jaldevex.sdk.data.BaseResponse
import com.jaldevex.sdk.data.JoinLiveClassResponse
import com.jaldevex.sdk.data.JwtTokenResponse
import com.jaldevex.sdk.data.MeetingStatusEventRequest
import com.jaldevex.sdk.data.SDKStatusEventRequest
import com.jaldevex.sdk.data.SSOLoginRequest
import com.jaldevex.sdk.data.SSOLoginResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The SDK's backend calls, relative to ApiClient.baseUrl(). */
interface MeetingEventApi {
    @GET("v2/appConfig")
    suspend fun getAppConfigV2(): Response<BaseResponse<AppConfigDataV2>>

    @GET("sdk/jwtToken")
    suspend fun getJwtToken(@Query("apiKey") apiKey: String?, @Query("uuid") uuid: String?): Response<BaseResponse<JwtTokenResponse>>

    /**
     * The request object becomes the body through the Retrofit instance's converter.
     */
    @POST("sdk/ssoLogin")
    suspend fun loginUsingSSOToken(@Body request: SSOLoginRequest): Response<BaseResponse<SSOLoginResponse>>

    @GET("sdk/joinClass")
    suspend fun fetchJoinClass(@Query("classId") classId: String?): Response<BaseResponse<JoinLiveClassResponse>>

    /**
     * The same null rule holds for each of the four query parameters.
     */
    @GET("sdk/joinLiveClass")
    suspend fun joinLiveClass(
        @Query("token") token: String?,
        @Query("displayName") displayName: String?,
        @Query("vendorUserId") vendorUserId: String?,
        @Query("userId") userId: String?,
    ): Response<BaseResponse<JoinLiveClassResponse>>

    /**
     * The body is returned unread; whoever receives it should close it so the connection is
     * released.
     */
    @POST("sdk/meetingStatus")
    suspend fun postMeetingStatus(@Body request: MeetingStatusEventRequest): Response<ResponseBody>

    @POST("sdk/sdkStatus")
    suspend fun postSdkStatus(@Body request: SDKStatusEventRequest): Response<ResponseBody>

    /**
     * Retrofit percent-encodes meetingId before placing it in the path.
     */
    @POST("sdk/meetings/{meetingId}/end")
    suspend fun endMeeting(@Path("meetingId") meetingId: String): Response<ResponseBody>

    /** Posted to ApiClient.meetingEventsUrl(), an absolute URL on the meeting-events server. */
    @POST
    suspend fun postMeetingEvent(@Url url: String, @Body request: AttentivenessRequest?): Response<ResponseBody>
}
