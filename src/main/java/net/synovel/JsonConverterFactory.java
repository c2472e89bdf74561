/*
 * Retrofit converter factory that uses one Gson instance both to turn request objects into JSON
 * bodies and to turn JSON response bodies into objects. It looks up a Gson TypeAdapter for each
 * declared type.
 */
package net.synovel;

import retrofit2.Retrofit;
import retrofit2.Converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;

public final class JsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    @Override
    public final Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        // Serialization goes to JsonRequestBodyConverter with the same Gson, so that instance's
        // writer settings also apply to request bodies.
        return new JsonRequestBodyConverter(this.gson, adapter);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return value -> {
            // The finally block closes the response body even when reading throws, which releases
            // its underlying resources.
            try { return adapter.read(this.gson.newJsonReader(value.charStream())); } finally { value.close(); }
        };
    }

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }
}
