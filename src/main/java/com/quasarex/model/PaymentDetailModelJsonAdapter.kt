/*
 * Converts PaymentDetailModel to and from a JSON object with the keys Result, StatusCode,
 * StatusDescription, StatusMessage and Version. The constructor gets one adapter per property type
 * from the given Moshi instance, and one String adapter serves all three text fields. Reading
 * matches each key by index, keeps each value in a local and skips unknown keys. The model is
 * built only after the object closes, so every property must be present and non-null. Writing
 * emits all five keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapts [PaymentDetailModel] given a [Moshi] instance argument.
 *
 * @param moshi Moshi instance used to create the adapters for the properties
 */
class PaymentDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentDetailModel>() {
    /**
     * Options instance is used to find property in [JsonReader]
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Result",
            "StatusCode", "StatusDescription", "StatusMessage", "Version")

    private val paymentDetailResultAdapter: JsonAdapter<PaymentDetailResult> =
        moshi.adapter<PaymentDetailResult>(PaymentDetailResult::class.java,
            emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "statusCode")

    /**
     * Shared by statusDescription, statusMessage and version; the name passed here only labels
     * errors raised while this adapter is being created.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "statusDescription")

    override fun fromJson(reader: JsonReader): PaymentDetailModel? {
        var result_: PaymentDetailResult? = null
        var statusCode_: Int? = null
        var statusDescription_: String? = null
        var statusMessage_: String? = null
        var version_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so 0 to 4 follow the order listed
            // there and -1 means an unlisted key; for example, a StatusCode key yields 1.
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails at once instead of leaving the local unset, and a
                // repeated key overwrites the earlier value.
                0 -> result_ = this.paymentDetailResultAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'result' was null at ${reader.path}")
                1 -> statusCode_ = this.intAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'statusCode' was null at ${reader.path}")
                2 -> statusDescription_ = this.stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'statusDescription' was null at ${reader.path}")
                3 -> statusMessage_ = this.stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'statusMessage' was null at ${reader.path}")
                4 -> version_ = this.stringAdapter.fromJson(reader) ?: throw
                JsonDataException("Non-null value 'version' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched key and its whole value, nested objects or arrays
                    // included, are consumed so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means the key never appeared, so construction fails with
        // the property name and the reader path.
        return PaymentDetailModel(
            result = result_ ?: throw JsonDataException("Required property 'result' missing at ${reader.path}"),
            statusCode = statusCode_ ?: throw JsonDataException("Required property 'statusCode' missing at ${reader.path}"),
            statusDescription = statusDescription_ ?: throw
                JsonDataException("Required property 'statusDescription' missing at ${reader.path}"),
            statusMessage = statusMessage_ ?: throw
                JsonDataException("Required property 'statusMessage' missing at ${reader.path}"),
            version = version_ ?: throw JsonDataException("Required property 'version' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: PaymentDetailModel?) {
        // A null model is refused; a caller that needs to write JSON null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Result")
        this.paymentDetailResultAdapter.toJson(writer, value.result)
        writer.name("StatusCode")
        this.intAdapter.toJson(writer, value.statusCode)
        writer.name("StatusDescription")
        this.stringAdapter.toJson(writer, value.statusDescription)
        writer.name("StatusMessage")
        this.stringAdapter.toJson(writer, value.statusMessage)
        writer.name("Version")
        this.stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PaymentDetailModel" + ")"
    }
}
