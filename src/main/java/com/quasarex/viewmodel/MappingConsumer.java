package com.quasarex.viewmodel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONObject;

/** Base of the register and OTP response handlers: the app's mapper for that request does the work. */
abstract class MappingConsumer implements Consumer<JSONObject> {
    private final Function<JSONObject, ?> handler;

    MappingConsumer(Function<JSONObject, ?> handler) {
        this.handler = handler;
    }

    @Override
    public void accept(JSONObject json) throws Exception {
        handler.apply(json);
    }
}
