package net.synovel;

import network.b0_2;
import network.f_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import nb.h_2;
import nb.w_2;

import nd.f0_2;

import t7.s5_2;

public final class JsonConverterFactory extends f_2.a_2 {

    public final h_2 gson;

    @Override
    public final f_2 a(Type type) {
        // Request bodies and responses both use the same gson instance, so the two directions
        // follow one configuration.
        w_2 adapter = this.gson.c(new tb.a_2<>(type));
        return new JsonRequestBodyConverter(this.gson, adapter);
    }

    @Override
    public final f_2<f0_2, ?> b(Type type, Annotation[] annotations, b0_2 retrofit) {
        w_2 adapter = this.gson.c(new tb.a_2<>(type));
        return new s5_2(this.gson, adapter);
    }

    public JsonConverterFactory(h_2 gson) {
        this.gson = gson;
    }
}
