/*
 * Converts UserRequests to and from a JSON object keyed UserID, TotalRequests, SolvedRequests,
 * PendingRequests and MyPaymentCount. Reading matches each key against a fixed options table and
 * decodes its value through one shared nullable Int adapter. The result is built only after the
 * closing brace. Writing emits the five keys in that same order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTADOR "UserRequests"
 **/
@Suppress("unused")
class UserRequestsJsonAdapter(moshi: Moshi) : JsonAdapter<UserRequests>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 4
     * depend on this order.
     */
    private val options = JsonReader.Options.of("UserID", "TotalRequests", "SolvedRequests", "PendingRequests", "MyPaymentCount")
    /**
     * Shared by all five fields; it turns a JSON null into a Kotlin null and rejects values that
     * are not whole numbers.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): UserRequests {
        reader.beginObject()

        var userId: Int? = null
        var userTotalRequests: Int? = null
        var userSolvedRequests: Int? = null
        var userPendingRequests: Int? = null
        var myPaymentCount: Int? = null

        var isTotalRequestsSet = false
        var isSolvedTotalRequestsSet = false
        var isPendingTotalRequestsSet = false
        var isPaymentCountRequestsSet = false

        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, so the last occurrence wins; -1 means
            // the name is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    userTotalRequests = nullableIntAdapter.fromJson(reader)
                    isTotalRequestsSet = true
                }
                2 -> {
                    userSolvedRequests = nullableIntAdapter.fromJson(reader)
                    isSolvedTotalRequestsSet = true
                }
                3 -> {
                    userPendingRequests = nullableIntAdapter.fromJson(reader)
                    isPendingTotalRequestsSet = true
                }
                4 -> {
                    myPaymentCount = nullableIntAdapter.fromJson(reader)
                    isPaymentCountRequestsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"TotalRequests":5,"Extra":1} yields userTotalRequests 5 with the other four
        // fields null, and the Extra pair is skipped.
        return UserRequests().copy(
            userId = userId,
            userTotalRequests = if (isTotalRequestsSet) userTotalRequests else null,
            userSolvedRequests = if (isSolvedTotalRequestsSet) userSolvedRequests else null,
            userPendingRequests = if (isPendingTotalRequestsSet) userPendingRequests else null,
            myPaymentCount = if (isPaymentCountRequestsSet) myPaymentCount else null
        )
    }

    /**
     * Null fields are written as JSON nulls, so whether those keys appear depends on the writer's
     * serializeNulls setting; a null object is rejected.
     */
    override fun toJson(writer: JsonWriter, userRequests: UserRequests?) {
        if (userRequests == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UserID")
        nullableIntAdapter.toJson(writer, userRequests.userId)
        writer.name("TotalRequests")
        nullableIntAdapter.toJson(writer, userRequests.userTotalRequests)
        writer.name("SolvedRequests")
        nullableIntAdapter.toJson(writer, userRequests.userSolvedRequests)
        writer.name("PendingRequests")
        nullableIntAdapter.toJson(writer, userRequests.userPendingRequests)
        writer.name("MyPaymentCount")
        nullableIntAdapter.toJson(writer, userRequests.myPaymentCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRequests)"
}
