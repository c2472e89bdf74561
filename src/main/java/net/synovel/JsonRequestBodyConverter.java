/*
 * Serializes a value to UTF-8 JSON in memory with a Gson TypeAdapter and wraps the bytes as an
 * application/json request body.
 */
package net.synovel;

import retrofit2.Converter;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.google.gson.stream.JsonWriter;
import okio.Buffer;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final TypeAdapter<T> adapter;
    public final Gson gson;


    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T value) throws java.io.IOException {
        Buffer buffer = new Buffer();
        // The writer encodes with UTF-8, so the bytes match the charset declared in
        // JSON_MEDIA_TYPE.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, value);
        // Closing the JsonWriter closes the OutputStreamWriter, which flushes its buffered bytes
        // into the okio Buffer. Without it, readByteString could miss data.
        jsonWriter.close();
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
