package network

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Factory that returns `"{}"` on an empty body */
public class EmptyBodyConverterFactory private constructor() : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // The next converter for this type is looked up once, when the converter is created,
        // rather than on each response.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // OkHttp reports -1 for an unknown length, so only an explicit zero length returns "{}".
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) "{}" else delegate.convert(body)
        }
    }

    public companion object Creator {
        public fun create(): Converter.Factory {
            return EmptyBodyConverterFactory()
        }
    }
}
