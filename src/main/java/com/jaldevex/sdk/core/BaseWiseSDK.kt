/*
 * Wraps the SDK's backend calls in Kotlin Flows that each emit exactly one BaseResult. Every flow
 * routes its Retrofit call through getResult, which turns a successful response with a body into
 * Success and anything else into Error with a CustomException. Because the flows are cold, no
 * request runs until a subclass collects one. ApiClient is obtained from the shared context on
 * each call, and the preference storage supplies the JWT credentials.
 */
package com.jaldevex.sdk.core

import app.settings.PreferenceStorage
import app.settings.SdkPreferences
import com.google.gson.Gson
import com.jaldevex.sdk.data.AppConfigDataV2
import com.jaldevex.sdk.data.BaseResponse
import com.jaldevex.sdk.data.JoinLiveClassResponse
import com.jaldevex.sdk.data.JwtTokenResponse
import com.jaldevex.sdk.data.SSOLoginRequest
import com.jaldevex.sdk.data.SSOLoginResponse
import com.jaldevex.sdk.network.result.BaseResult
import com.jaldevex.sdk.network.result.CustomException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiClient
import android.content.Context
import wise.zoom.WiseZoomManager
import retrofit2.Response

/**
 * Open so that subclasses can build their public API on these protected flows and on
 * meetingHelper.
 */
open class BaseWiseSDK constructor(val context: Context) {

   protected var wiseSDKPreferenceStorage: PreferenceStorage = SdkPreferences(context)
   /**
    * Declared after wiseSDKPreferenceStorage because property initializers run in order; swapping
    * them would hand WiseZoomManager an uninitialized storage.
    */
   protected var meetingHelper: WiseZoomManager = WiseZoomManager(wiseSDKPreferenceStorage)


   protected fun getAppConfigFlow() = flow<BaseResult<BaseResponse<AppConfigDataV2>>> {
      emit(getResult {
         ApiClient.getInstance(context).api.getAppConfigV2()
      })
   }

   /**
    * apiKey and uuid are read from storage when the flow is collected, not when it is created, so
    * values saved in between are used.
    */
   protected fun getJwtTokenFlow() = flow<BaseResult<BaseResponse<JwtTokenResponse>>> {
      emit(getResult {
         ApiClient.getInstance(context).api.getJwtToken(wiseSDKPreferenceStorage.apiKey , wiseSDKPreferenceStorage.uuid )
      })
   }

   protected  fun loginUsingSSOTokenFlow(payload: SSOLoginRequest): Flow<BaseResult<BaseResponse<SSOLoginResponse>>> {
      return flow {
         emit(getResult {
            ApiClient.getInstance(context).api.loginUsingSSOToken(payload)
         })
      }
   }

   protected  fun fetchJoinClassResponseByClassId(classId: String?): Flow<BaseResult<BaseResponse<JoinLiveClassResponse>>> {
      return flow {
         emit(getResult {
            ApiClient.getInstance(context).api.fetchJoinClass(classId)
         })
      }
   }

   /**
    * Arguments reach the API in the order token, displayName, vendorUserId, userId, which is not
    * this method's parameter order.
    */
   protected  fun joinLiveClassFlow(token: String?, userId: String?, vendorUserId: String?, displayName: String?): Flow<BaseResult<BaseResponse<JoinLiveClassResponse>>> {
      return flow {
         emit(getResult {
            ApiClient.getInstance(context).api.joinLiveClass(token, displayName, vendorUserId, userId)
         })
      }
   }

   /**
    * Used only for thrown exceptions, so no errorFlag is set.
    */
   private fun <T> error(message: String): BaseResult<T> {
      return BaseResult.Error(CustomException(-100, message))
   }

   // Client errors (4xx) carry a BaseResponse body with the message and error flag.
   private fun <T> error(code: Int? = 0, result: Response<T>): BaseResult<T> {
      // Only codes 400..499 have their body parsed; a null code or any other status, and an empty or
      // non-JSON body, give an empty message and no error flag.
      return (code?.takeIf {it in 400..499})?.let {
         // runCatching turns a Gson parse failure into null; for example, a 422 with a non-JSON
         // body yields CustomException(422, "", null).
         val message = runCatching { Gson().fromJson(result.errorBody()?.string(), BaseResponse::class.java) }.getOrNull()
         BaseResult.Error(CustomException(code, message?.message ?: "", message?.errorFlag))
      }
              ?: BaseResult.Error(CustomException(code, "", null))
   }

   /**
    * Any exception from the call becomes an Error with code -100.
    */
   protected suspend fun <T> getResult(call: suspend () -> Response<T>): BaseResult<T> {
      try {
         val response = call()
         // A successful response with a null body, such as a 204, falls through to error and
         // becomes Error(204, "", null), since 204 is outside 400..499.
         if (response.isSuccessful) {
            response.body()?.let { body ->
               return BaseResult.Success(body)
            }
         }
         return error(response.code(), response)
      } catch (e: Exception) {
         // toString is the fallback when the exception has no message, so the Error's message is
         // never null.
         return error(e.message ?: e.toString())
      }
   }

}
