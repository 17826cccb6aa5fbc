package com.quasarex.model

import n.r.a.l
import n.r.a.q
import n.r.a.v
import n.r.a.y

import p3.u.r

/** JSON adapter for [RequestTypeModel]. */
class RequestTypeModelJsonAdapter(moshi: y) : l<RequestTypeModel>() {
    /**
     * fromJson branches 0 and 1 follow the position of each name in this list, so reorder both
     * together.
     */
    private val options: q.a = q.a.a("RequestTypeCode", "RequestTypeName")
    private val nullableStringAdapter: l<String> = moshi.d(String::class.java, r.f, "reqTypeCode")
    override fun fromJson(reader: q): RequestTypeModel {
        reader.e()
        var reqTypeCode: String? = null
        // The Set flags tell an explicit JSON null from an absent key: a null is kept, while an
        // absent key keeps the model's default.
        var reqTypeCodeSet = false
        var reqTypeName: String? = null
        var reqTypeNameSet = false
        while (reader.t()) {
            when (reader.V(options)) {
                -1 -> {
                    reader.X()
                    reader.Y()
                }
                0 -> {
                    reqTypeCode = nullableStringAdapter.fromJson(reader)
                    reqTypeCodeSet = true
                }
                1 -> {
                    reqTypeName = nullableStringAdapter.fromJson(reader)
                    reqTypeNameSet = true
                }
            }
        }
        reader.n()
        // Properties absent from the JSON keep the model's default values
        val result = RequestTypeModel()
        return result.copy(
            reqTypeCode = if (reqTypeCodeSet) reqTypeCode else result.reqTypeCode,
            reqTypeName = if (reqTypeNameSet) reqTypeName else result.reqTypeName
        )
    }

    /**
     * A null model throws here. Nulls inside the model are passed to the nullable adapter.
     */
    override fun toJson(writer: v, value: RequestTypeModel?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.y("RequestTypeCode")
        nullableStringAdapter.toJson(writer, value.reqTypeCode)
        writer.y("RequestTypeName")
        nullableStringAdapter.toJson(writer, value.reqTypeName)
        writer.r()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RequestTypeModel)"
    }
}
