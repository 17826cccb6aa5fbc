package com.quasarex.view

import android.content.Context
import org.jetbrains.anko.startActivity

/** Starts activity T with the given pairs as its Intent extras. */
inline fun <reified T : android.app.Activity> Context.openActivity(vararg params: Pair<String, Any?>) =
    startActivity<T>(*params)
