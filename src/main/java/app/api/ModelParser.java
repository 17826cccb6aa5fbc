/*
 * Turns server JSON responses into model lists with Moshi. The static initializer builds two
 * shared Moshi instances once, before any method can run. parseList pulls the "Result" array out
 * of a response, writes it back to text and decodes it with the adapter from listAdapter. Any
 * failure in that path gives an empty list, so callers get no exception and no null.
 */
package app.api;

import android.util.Log;

import d4.v.w;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import p3.y.c.j;

public final class ModelParser {
    public static final ModelParser instance = new ModelParser();

    /**
     * Plain Moshi with only its built-in adapters; parseList, listAdapter and adapter all resolve
     * their adapters against this instance.
     */
    public static final Moshi moshi;
    /**
     * Same as moshi plus KotlinJsonAdapterFactory, which lets Moshi build adapters for Kotlin
     * classes through reflection.
     */
    public static final Moshi moshiKotlin;

    static {
        Moshi.Builder builder = new Moshi.Builder();
        Moshi plainMoshi = builder.build();
        j.c(plainMoshi, "Moshi.Builder().build()");
        moshi = plainMoshi;

        Moshi.Builder kotlinBuilder = new Moshi.Builder();
        KotlinJsonAdapterFactory kotlinFactory = new KotlinJsonAdapterFactory();
        kotlinBuilder.add(kotlinFactory);
        Moshi kotlinMoshi = kotlinBuilder.build();
        j.c(kotlinMoshi, "Moshi.Builder().add(Kotl\u2026AdapterFactory()).build()");
        moshiKotlin = kotlinMoshi;
    }

    /**
     * Example: {"Result":[{...},{...}]} yields a two-element list. If "Result" is missing or not
     * an array, or an item fails to decode, the exception is caught, logged under
     * ExcT_GetArrayModel, and a fresh empty list is returned.
     */
    public final <A> ArrayList<A> parseList(JSONObject json, Class<? extends Object> className) {
        j.g(json, "json");
        j.g(className, "className");
        try {
            JSONArray jsonArray = json.getJSONArray("Result");
            ArrayList<A> arrayList = new ArrayList<>();
            // The array is turned back into a string because Moshi adapters read JSON text, not
            // org.json objects.
            List list = (List) listAdapter(className).fromJson(jsonArray.toString());
            // A null decode leaves the returned list empty instead of passing null to the caller.
            if (list != null) {
                arrayList.addAll((ArrayList) list);
            }
            return arrayList;
        } catch (Exception e) {
            Log.d("ExcT_GetArrayModel", e + "");
            return new ArrayList<>();
        }
    }

    /**
     * The adapter is asked for a type built from List.class and className, so each array element
     * is decoded as className.
     */
    public final JsonAdapter<List<Object>> listAdapter(Class<? extends Object> className) {
        j.g(className, "className");
        ParameterizedType type = w.i2(List.class, className);
        JsonAdapter jsonAdapter = moshi.adapter(type);
        j.c(jsonAdapter, "moshi.adapter<List<Any>>(type)");
        return jsonAdapter;
    }

    public final JsonAdapter<Object> adapter(Class<? extends Object> className) {
        j.g(className, "className");
        JsonAdapter jsonAdapter = moshi.adapter(className);
        j.c(jsonAdapter, "moshi.adapter<Any>(className)");
        return jsonAdapter;
    }
}
