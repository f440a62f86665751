/*
 * Declares the app's Retrofit endpoints, each a suspend function returning the raw Response so
 * callers can hand it to ApiResponse.create. Paths are relative to the Retrofit base URL, and
 * every payload except verifyFirebaseToken's is wrapped in BaseResponse.
 */
package com.jaldevex.app.remote

import com.google.gson.JsonElement
import com.jaldevex.app.data.AppVersionInfo
import com.jaldevex.app.data.BaseResponse
import com.jaldevex.app.data.Data
import com.jaldevex.app.data.FirebaseTokenPayload
import com.jaldevex.app.data.UpdateEntityProgress
import com.jaldevex.sdk.data.AppConfigDataV2
import com.jaldevex.sdk.data.User
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface WiseWebApiService {

    /**
     * Multipart registration: Retrofit leaves out any part passed as null, and the unnamed avatar
     * part supplies its own form name.
     */
    @Multipart
    @POST("registerUser")
    suspend fun registerUser(
            @Part("tempId") tempId: RequestBody?,
            @Part("name") name: RequestBody?,
            @Part("profile") profile: RequestBody?,
            @Part("languagePreference") languagePreference: RequestBody?,
            @Part avatar: MultipartBody.Part?,
            @Part("referralCode") referralCode: RequestBody?,
    ): Response<BaseResponse<Data>>


    @GET("user/getUser")
    suspend fun getUser(
    ): Response<BaseResponse<User>>


    /**
     * A null build number drops the query parameter from the URL.
     */
    @GET("android/appVersion")
    suspend fun getAppVersionInfo(
        @Query("current_build_number") version:Long?
    ): Response<BaseResponse<AppVersionInfo>>



    /**
     * Form-encoded, and callers that omit useGenericConfig send true.
     */
    @FormUrlEncoded
    @POST("user/addFCMToken")
    suspend fun syncFcmToken(
        @Field(value = "fcmToken") fcmToken: String,
        @Field(value = "useGenericConfig") useGenericConfig: Boolean = true,
    ): Response<BaseResponse<String>>


    @GET("v2/appConfig")
    suspend fun getAppConfigV2(
    ): Response<BaseResponse<AppConfigDataV2>>

    /**
     * classId fills the path segment; teacher progress uses the same body shape at a different
     * path.
     */
    @POST("student/classes/{classId}/entityProgress")
    suspend fun updateStudentEntityProgress(
        @Path("classId") classId: String?,
        @Body  entityProgress: UpdateEntityProgress?
    ): Response<BaseResponse<JsonElement>>


    @POST("teacher/classes/{classId}/entityProgress")
    suspend fun updateTeacherEntityProgress(
        @Path("classId") classId: String?,
        @Body  entityProgress: UpdateEntityProgress?
    ): Response<BaseResponse<JsonElement>>


    /**
     * Sends the FCM token as a form field with the logout request.
     */
    @FormUrlEncoded
    @POST("user/logout")
    suspend fun logout(
        @Field(value = "fcmToken") fcmToken: String
    ): Response<BaseResponse<JsonElement>>


    /**
     * Returns the bare JSON element rather than a BaseResponse, so callers read its fields
     * themselves.
     */
    @POST("verifyFirebaseToken")
    suspend fun verifyFirebaseToken(
        @Body  entityProgress: FirebaseTokenPayload?
    ): Response<JsonElement>
}
