// Small replacement for Fast Android Networking (com.androidnetworking), written for this project.
package com.androidnetworking.gsonparserfactory;

import com.androidnetworking.interfaces.Parser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/** Parser.Factory on Gson: an object becomes a string map by a JSON round trip. */
public final class GsonParserFactory extends Parser.Factory {

    private static final Type STRING_MAP = new TypeToken<HashMap<String, String>>() { }.getType();

    private final Gson gson;

    public GsonParserFactory() {
        this(new Gson());
    }

    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public HashMap<String, String> getStringMap(Object object) {
        try {
            HashMap<String, String> map = gson.fromJson(gson.toJson(object), STRING_MAP);
            return map != null ? map : new HashMap<String, String>();
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }
}
