package net.synovel;

import network.f_2;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import nb.h_2;
import nb.w_2;

import nd.a0_2;
import nd.u_2;

import xd.d_2;
import xd.e_2;

public final class JsonRequestBodyConverter<T> implements f_2 {
    public static final u_2 JSON_MEDIA_TYPE = u_2.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final w_2<T> adapter;
    public final h_2 gson;


    public JsonRequestBodyConverter(h_2 gson, w_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object c(Object obj) {
        e_2 buffer = new e_2();
        // Text is encoded as UTF-8 to match the charset declared in JSON_MEDIA_TYPE, so change
        // both together.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new d_2(buffer), UTF_8);
        ub.b_2 jsonWriter = this.gson.e(outputStreamWriter);
        this.adapter.b(jsonWriter, (T) obj);
        // Closing before the buffer is read pushes any characters still held by the writers into
        // it. Reading first could give a truncated body.
        jsonWriter.close();
        return new a0_2(JSON_MEDIA_TYPE, buffer.W());
    }
}
