// Small replacement for Fast Android Networking (com.androidnetworking), written for this project.
package com.androidnetworking.interfaces;

import java.util.HashMap;

/** Converts objects for request bodies. */
public interface Parser {

    abstract class Factory {
        /** The object's fields as a map of strings, for form parameters. */
        public abstract HashMap<String, String> getStringMap(Object object);
    }
}
