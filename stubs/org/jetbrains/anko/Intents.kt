// Small replacement for anko-commons (org.jetbrains.anko), written for this project:
// startActivity<T>(pairs) and browse(url), with only what the app calls.
@file:JvmName("IntentsKt")

package org.jetbrains.anko

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import org.jetbrains.anko.internals.AnkoInternals

/** Starts activity [T]; each pair becomes an Intent extra. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

/** Opens [url] with ACTION_VIEW; false when no activity handles it. */
fun Context.browse(url: String, newTask: Boolean = false): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Log.w("AnkoBrowse", "no activity for $url", e)
        false
    }
}
