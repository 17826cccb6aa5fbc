// Small replacement for Fast Android Networking (com.androidnetworking), written for this project.
package com.androidnetworking.utils;

import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.androidnetworking.interfaces.Parser;
import com.google.gson.Gson;

/** Holds the parser factory; a Gson one is made on first use. */
public final class ParseUtil {

    private static Parser.Factory parserFactory;

    private ParseUtil() {
    }

    public static synchronized void setParserFactory(Parser.Factory factory) {
        parserFactory = factory;
    }

    public static synchronized Parser.Factory getParserFactory() {
        if (parserFactory == null) {
            parserFactory = new GsonParserFactory(new Gson());
        }
        return parserFactory;
    }
}
