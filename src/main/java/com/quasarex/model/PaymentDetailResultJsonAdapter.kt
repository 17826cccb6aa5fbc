/*
 * Converts PaymentDetailResult to and from JSON with Moshi's streaming reader and writer. The
 * constructor asks the given Moshi for one delegate adapter per property type. fromJson matches
 * each key against a fixed name table, hands the value to the matching delegate, and builds the
 * data class once the object ends. creditCardNote and paymentRefId must be present and non-null,
 * while every other property falls back to null. toJson writes a name for each of the twelve
 * properties in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentDetailResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentDetailResult>() {
    /**
     * selectName returns the position in this list, so the order must match the when branches in
     * fromJson; for example "Fines" is position 5 and goes to nullableListOfFineAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "AdditionalFee1",
        "AdditionalFee2",
        "AdditionalFee3",
        "CreditCardNote",
        "FineSection",
        "Fines",
        "PaymentRefId",
        "PaymentRefNumber",
        "TotalDiscountedAmount",
        "TotalFineAmount",
        "TotalPayableAmount",
        "VAT"
    )

    /**
     * Each delegate is looked up once here and reused for every read and write, with no qualifier
     * annotations.
     */
    private val nullableAdditionalFee1Adapter: JsonAdapter<AdditionalFee1?> =
        moshi.adapter(AdditionalFee1::class.java, emptySet(), "additionalFee1")

    private val nullableAdditionalFee2Adapter: JsonAdapter<AdditionalFee2?> =
        moshi.adapter(AdditionalFee2::class.java, emptySet(), "additionalFee2")

    private val nullableAdditionalFee3Adapter: JsonAdapter<AdditionalFee3?> =
        moshi.adapter(AdditionalFee3::class.java, emptySet(), "additionalFee3")

    private val creditCardNoteAdapter: JsonAdapter<CreditCardNote> =
        moshi.adapter(CreditCardNote::class.java, emptySet(), "creditCardNote")

    /**
     * This single String adapter serves both fineSection and paymentRefNumber.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fineSection")

    /**
     * newParameterizedType builds the List<Fine> type so Moshi resolves an adapter that reads each
     * element as Fine, not a raw List.
     */
    private val nullableListOfFineAdapter: JsonAdapter<List<Fine>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Fine::class.java), emptySet(), "fines")

    /**
     * Reading through this adapter can still yield null for a JSON null, which branch 6 turns into
     * an error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "paymentRefId")

    private val nullableTotalDiscountedAmountAdapter: JsonAdapter<TotalDiscountedAmount?> =
        moshi.adapter(TotalDiscountedAmount::class.java, emptySet(), "totalDiscountedAmount")

    private val nullableTotalFineAmountAdapter: JsonAdapter<TotalFineAmount?> =
        moshi.adapter(TotalFineAmount::class.java, emptySet(), "totalFineAmount")

    private val nullableTotalPayableAmountAdapter: JsonAdapter<TotalPayableAmount?> =
        moshi.adapter(TotalPayableAmount::class.java, emptySet(), "totalPayableAmount")

    private val nullableVATAdapter: JsonAdapter<VAT?> =
        moshi.adapter(VAT::class.java, emptySet(), "vAT")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentDetailResult)"
    }

    override fun fromJson(reader: JsonReader): PaymentDetailResult {
        reader.beginObject()
        // Values are gathered in nullable locals because keys may arrive in any order; if a key
        // repeats, the last value read wins.
        var additionalFee1: AdditionalFee1? = null
        var additionalFee2: AdditionalFee2? = null
        var additionalFee3: AdditionalFee3? = null
        var creditCardNote: CreditCardNote? = null
        var fineSection: String? = null
        var fines: List<Fine>? = null
        var paymentRefId: Int? = null
        var paymentRefNumber: String? = null
        var totalDiscountedAmount: TotalDiscountedAmount? = null
        var totalFineAmount: TotalFineAmount? = null
        var totalPayableAmount: TotalPayableAmount? = null
        var vAT: VAT? = null
        while (reader.hasNext()) {
            // Any key not in options gives -1.
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> additionalFee1 = nullableAdditionalFee1Adapter.fromJson(reader)
                1 -> additionalFee2 = nullableAdditionalFee2Adapter.fromJson(reader)
                2 -> additionalFee3 = nullableAdditionalFee3Adapter.fromJson(reader)
                // An explicit JSON null for this required property fails at once with the current
                // path; an absent key fails only when the object is built.
                3 -> creditCardNote =
                    creditCardNoteAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'creditCardNote' was null at ${reader.path}"
                        )
                4 -> fineSection = nullableStringAdapter.fromJson(reader)
                5 -> fines = nullableListOfFineAdapter.fromJson(reader)
                // The same rule as creditCardNote applies: a JSON null here throws immediately.
                6 -> paymentRefId = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'paymentRefId' was null at ${reader.path}"
                    )
                7 -> paymentRefNumber = nullableStringAdapter.fromJson(reader)
                8 -> totalDiscountedAmount = nullableTotalDiscountedAmountAdapter.fromJson(reader)
                9 -> totalFineAmount = nullableTotalFineAmountAdapter.fromJson(reader)
                10 -> totalPayableAmount = nullableTotalPayableAmountAdapter.fromJson(reader)
                11 -> vAT = nullableVATAdapter.fromJson(reader)
            }
        }
        // The whole object is consumed before construction, so the missing-property errors below
        // report the path after the object.
        reader.endObject()
        // Absent optional keys stay null; for {"CreditCardNote":{},"PaymentRefId":7} the result
        // has paymentRefId 7 and the ten other optional properties null.
        return PaymentDetailResult(
            additionalFee1 = additionalFee1,
            additionalFee2 = additionalFee2,
            additionalFee3 = additionalFee3,
            creditCardNote = creditCardNote ?: throw JsonDataException(
                "Required property 'creditCardNote' missing at ${reader.path}"
            ),
            fineSection = fineSection,
            fines = fines,
            paymentRefId = paymentRefId ?: throw JsonDataException(
                "Required property 'paymentRefId' missing at ${reader.path}"
            ),
            paymentRefNumber = paymentRefNumber,
            totalDiscountedAmount = totalDiscountedAmount,
            totalFineAmount = totalFineAmount,
            totalPayableAmount = totalPayableAmount,
            vAT = vAT
        )
    }

    /**
     * A null top-level value is rejected here; callers needing null support wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PaymentDetailResult?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // These names must match both options and the @Json names in PaymentDetailResult, or a
        // written object will not read back the same property.
        writer.beginObject()
        writer.name("AdditionalFee1")
        nullableAdditionalFee1Adapter.toJson(writer, value_.additionalFee1)
        writer.name("AdditionalFee2")
        nullableAdditionalFee2Adapter.toJson(writer, value_.additionalFee2)
        writer.name("AdditionalFee3")
        nullableAdditionalFee3Adapter.toJson(writer, value_.additionalFee3)
        writer.name("CreditCardNote")
        creditCardNoteAdapter.toJson(writer, value_.creditCardNote)
        writer.name("FineSection")
        nullableStringAdapter.toJson(writer, value_.fineSection)
        writer.name("Fines")
        nullableListOfFineAdapter.toJson(writer, value_.fines)
        writer.name("PaymentRefId")
        // paymentRefId is a non-null Int, so this always writes a number.
        intAdapter.toJson(writer, value_.paymentRefId)
        writer.name("PaymentRefNumber")
        nullableStringAdapter.toJson(writer, value_.paymentRefNumber)
        writer.name("TotalDiscountedAmount")
        nullableTotalDiscountedAmountAdapter.toJson(writer, value_.totalDiscountedAmount)
        writer.name("TotalFineAmount")
        nullableTotalFineAmountAdapter.toJson(writer, value_.totalFineAmount)
        writer.name("TotalPayableAmount")
        nullableTotalPayableAmountAdapter.toJson(writer, value_.totalPayableAmount)
        writer.name("VAT")
        nullableVATAdapter.toJson(writer, value_.vAT)
        writer.endObject()
    }
}
