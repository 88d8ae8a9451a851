/*
 * Builds Retrofit converters backed by one Gson instance: each of its two methods looks up Gson's
 * TypeAdapter for the requested type and wraps the Gson and that adapter together.
 */
package zc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import o3.f_2;

import yc.Converter;
import yc.Retrofit;
import yc.k;

public final class a_2 extends k {
    /**
     * The single Gson shared by every converter this factory returns.
     */
    public final Gson a;

    public a_2(Gson gson) {
        this.a = gson;
    }

    @Override
    public final Converter a(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        // A TypeToken built from the full reflective Type keeps generic arguments, such as a
        // list's element type, for the adapter lookup.
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.a;
        TypeAdapter adapter = gson.getAdapter(typeToken);
        return new b_2(gson, adapter);
    }

    @Override
    public final Converter b(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.a;
        TypeAdapter adapter = gson.getAdapter(typeToken);
        // Resolves the adapter the same way as the other method and differs only in the object
        // that wraps it; the annotation and Retrofit arguments are never read.
        return new f_2(22, gson, adapter);
    }
}
