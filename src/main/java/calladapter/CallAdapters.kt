package calladapter

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The call-adapter factory of the SDK's Retrofit. MeetingEventApi has only suspend funs returning
 * Response<T>, which Retrofit's built-in adapter serves, so this adapts no type and leaves each to
 * the next factory.
 */
object CallAdapters {
    fun factory(): CallAdapter.Factory = object : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
    }
}
