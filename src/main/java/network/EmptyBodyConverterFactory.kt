package network

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Factory that reads an empty body as `"{}"`, an empty JSON object, for the next converter */
public class EmptyBodyConverterFactory private constructor() : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // The next converter for this type is looked up once, when the converter is created,
        // rather than on each response.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // OkHttp reports -1 for an unknown length, so only an explicit zero length reads as "{}".
        return Converter<ResponseBody, Any?> { body ->
            delegate.convert(if (body.contentLength() == 0L) "{}".toResponseBody(body.contentType()) else body)
        }
    }

    public companion object Creator {
        public fun create(): Converter.Factory {
            return EmptyBodyConverterFactory()
        }
    }
}
