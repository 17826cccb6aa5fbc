/*
 * Converts between JSON objects and MyPaymentModel, matching the capitalized keys through a
 * prebuilt options table. fromJson reads keys in any order into local holders, skips unknown keys,
 * then checks that each required field was seen before building the model. toJson writes all seven
 * keys in a fixed order. The three delegate adapters are resolved once from the Moshi instance at
 * construction and are shared by both directions.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyPaymentModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MyPaymentModel>() {

    /**
     * The position of each name is the index selectName returns, so it must stay in step with the
     * when branches in fromJson; moving a name without its branch would route values into the
     * wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "GrandTotal",
            "PaymentNumber",
            "PaymentVoucherPath",
            "Result",
            "ResultText",
            "TransactionDate",
            "FineSection"
    )

    /**
     * Used only for GrandTotal, the one field allowed to hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "grandTotal")

    /**
     * Shared by the five required string fields; a null result from it becomes a JsonDataException
     * at each call site.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "paymentNumber")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(MyPaymentModel)"

    override fun fromJson(reader: JsonReader): MyPaymentModel {
        reader.beginObject()
        var grandTotal: String? = null
        // Records whether GrandTotal appeared at all, so an explicit JSON null can be told apart
        // from a missing key.
        var grandTotalSet = false
        var paymentNumber: String? = null
        var paymentVoucherPath: String? = null
        var resultValue: Int? = null
        var resultText: String? = null
        var transactionDate: String? = null
        var fineSection: String? = null

        while (reader.hasNext()) {
            // Unmatched names yield -1 and are skipped with their values; if a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    grandTotal = nullableStringAdapter.fromJson(reader)
                    grandTotalSet = true
                }
                1 -> {
                    paymentNumber = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'paymentNumber' was null at ${reader.path}")
                }
                2 -> {
                    paymentVoucherPath = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'paymentVoucherPath' was null at ${reader.path}")
                }
                3 -> resultValue = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'result' was null at ${reader.path}")
                4 -> resultText = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'resultText' was null at ${reader.path}")
                5 -> transactionDate = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'transactionDate' was null at ${reader.path}")
                6 -> fineSection = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'fineSection' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required checks run only after the whole object is consumed; each reassignment also
        // narrows the local to non-null for the constructor call.
        paymentNumber = paymentNumber
                ?: throw JsonDataException("Required property 'paymentNumber' missing at ${reader.path}")
        paymentVoucherPath = paymentVoucherPath
                ?: throw JsonDataException("Required property 'paymentVoucherPath' missing at ${reader.path}")
        val resultInternal = resultValue
                ?: throw JsonDataException("Required property 'result' missing at ${reader.path}")
        resultText = resultText
                ?: throw JsonDataException("Required property 'resultText' missing at ${reader.path}")
        transactionDate = transactionDate
                ?: throw JsonDataException("Required property 'transactionDate' missing at ${reader.path}")
        fineSection = fineSection
                ?: throw JsonDataException("Required property 'fineSection' missing at ${reader.path}")

        // GrandTotal is left out here so the constructor default applies first.
        val instance = MyPaymentModel(
                paymentNumber = paymentNumber,
                paymentVoucherPath = paymentVoucherPath,
                result = resultInternal,
                resultText = resultText,
                transactionDate = transactionDate,
                fineSection = fineSection
        )
        // Example: with no GrandTotal key the result keeps the default "0"; with "GrandTotal":
        // null the flag is set and the copy holds null.
        return instance.copy(grandTotal = if (grandTotalSet) grandTotal else instance.grandTotal)
    }

    override fun toJson(writer: JsonWriter, value: MyPaymentModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in the same order as the options table, and a null grandTotal is passed
        // through the nullable adapter instead of failing.
        writer.beginObject()
        writer.name("GrandTotal")
        nullableStringAdapter.toJson(writer, value.grandTotal)
        writer.name("PaymentNumber")
        stringAdapter.toJson(writer, value.paymentNumber)
        writer.name("PaymentVoucherPath")
        stringAdapter.toJson(writer, value.paymentVoucherPath)
        writer.name("Result")
        intAdapter.toJson(writer, value.result)
        writer.name("ResultText")
        stringAdapter.toJson(writer, value.resultText)
        writer.name("TransactionDate")
        stringAdapter.toJson(writer, value.transactionDate)
        writer.name("FineSection")
        stringAdapter.toJson(writer, value.fineSection)
        writer.endObject()
    }
}
