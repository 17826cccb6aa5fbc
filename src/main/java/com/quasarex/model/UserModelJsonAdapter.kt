/*
 * Converts a UserModel to and from a JSON object keyed by the @Json names, plus the plain property
 * names for the three unannotated fields. fromJson matches each key to an index in options,
 * records whether each nullable key appeared, rejects an explicit null for non-null fields, then
 * starts from a default UserModel and overwrites only what the input supplied. toJson writes all
 * fifteen keys in a fixed order. The four delegate adapters are fetched from Moshi once in the
 * constructor and reused by both directions.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserModel>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on that order, so a new key must be appended here and given a branch with the matching
     * index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UserID", "CompanyID", "IsPasswordForceUpdate", "Address", "CountryID", "EmailID", "ProfilePath", "UserLogin", "MobileNo", "Name", "CountryName", "userPassword", "userRememberMe", "userShowNotifications", "PhoneNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "companyId")
    /**
     * javaObjectType requests the boxed Boolean adapter, which accepts JSON null, while the next
     * line's Boolean::class.java gives the primitive one.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPasswordForceUpdate")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "userRememberMe")

    override fun fromJson(reader: JsonReader): UserModel {
        var userId: String? = null
        var companyId: String? = null
        // Each Set flag separates an absent key from an explicit JSON null, since both leave the
        // value variable null.
        var companyIdSet = false
        var isPasswordForceUpdate: Boolean? = null
        var isPasswordForceUpdateSet = false
        var userAddress: String? = null
        var userAddressSet = false
        var userCountryId: String? = null
        var userCountryIdSet = false
        var userEmail: String? = null
        var userImageUrl: String? = null
        var userImageUrlSet = false
        var userLogin: String? = null
        var userLoginSet = false
        var userMobileNumber: String? = null
        var userName: String? = null
        var userNationality: String? = null
        var userNationalitySet = false
        var userPassword: String? = null
        var userRememberMe: Boolean? = null
        var userShowNotifications: Boolean? = null
        var userTelNumber: String? = null
        var userTelNumberSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Moshi's built-in String adapter returns null for a JSON null, hence the
                    // check; a repeated key simply overwrites the earlier value.
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw JsonDataException("Non-null value 'userId' was null at ${reader.path}")
                    }
                }
                1 -> {
                    companyId = nullableStringAdapter.fromJson(reader)
                    companyIdSet = true
                }
                2 -> {
                    isPasswordForceUpdate = nullableBooleanAdapter.fromJson(reader)
                    isPasswordForceUpdateSet = true
                }
                3 -> {
                    userAddress = nullableStringAdapter.fromJson(reader)
                    userAddressSet = true
                }
                4 -> {
                    userCountryId = nullableStringAdapter.fromJson(reader)
                    userCountryIdSet = true
                }
                5 -> {
                    userEmail = stringAdapter.fromJson(reader)
                    if (userEmail == null) {
                        throw JsonDataException("Non-null value 'userEmail' was null at ${reader.path}")
                    }
                }
                6 -> {
                    userImageUrl = nullableStringAdapter.fromJson(reader)
                    userImageUrlSet = true
                }
                7 -> {
                    userLogin = nullableStringAdapter.fromJson(reader)
                    userLoginSet = true
                }
                8 -> {
                    userMobileNumber = stringAdapter.fromJson(reader)
                    if (userMobileNumber == null) {
                        throw JsonDataException("Non-null value 'userMobileNumber' was null at ${reader.path}")
                    }
                }
                9 -> {
                    userName = stringAdapter.fromJson(reader)
                    if (userName == null) {
                        throw JsonDataException("Non-null value 'userName' was null at ${reader.path}")
                    }
                }
                10 -> {
                    userNationality = nullableStringAdapter.fromJson(reader)
                    userNationalitySet = true
                }
                11 -> {
                    userPassword = stringAdapter.fromJson(reader)
                    if (userPassword == null) {
                        throw JsonDataException("Non-null value 'userPassword' was null at ${reader.path}")
                    }
                }
                12 -> {
                    userRememberMe = booleanAdapter.fromJson(reader)
                    if (userRememberMe == null) {
                        throw JsonDataException("Non-null value 'userRememberMe' was null at ${reader.path}")
                    }
                }
                13 -> {
                    userShowNotifications = booleanAdapter.fromJson(reader)
                    if (userShowNotifications == null) {
                        throw JsonDataException("Non-null value 'userShowNotifications' was null at ${reader.path}")
                    }
                }
                14 -> {
                    userTelNumber = nullableStringAdapter.fromJson(reader)
                    userTelNumberSet = true
                }
            }
        }
        // Consumes the closing brace; an unbalanced object throws here rather than returning a
        // partial model.
        reader.endObject()
        // Properties absent from the JSON keep the model's default values
        return UserModel().copy(
            userId = userId ?: UserModel().userId
        ).apply {
            // A flagged field takes the parsed value even when it is null; an unflagged one keeps
            // the default from the fresh UserModel.
            this.companyId = if (companyIdSet) companyId else this.companyId
            this.isPasswordForceUpdate = if (isPasswordForceUpdateSet) isPasswordForceUpdate else this.isPasswordForceUpdate
            // Example: {"UserID":"7","Address":null} yields userAddress null, while {"UserID":"7"}
            // keeps the default "".
            this.userAddress = if (userAddressSet) userAddress else this.userAddress
            this.userCountryId = if (userCountryIdSet) userCountryId else this.userCountryId
            // Non-null fields need no flag, because a null here can only mean the key was absent,
            // as explicit nulls already threw.
            this.userEmail = userEmail ?: this.userEmail
            // this@apply names the same receiver as this in the other lines.
            this@apply.userImageUrl = if (userImageUrlSet) userImageUrl else this@apply.userImageUrl
            this.userLogin = if (userLoginSet) userLogin else this.userLogin
            this.userMobileNumber = userMobileNumber ?: this.userMobileNumber
            this.userName = userName ?: this.userName
            this.userNationality = if (userNationalitySet) userNationality else this.userNationality
            this.userPassword = userPassword ?: this.userPassword
            this.userRememberMe = userRememberMe ?: this.userRememberMe
            this.userShowNotifications = userShowNotifications ?: this.userShowNotifications
            this.userTelNumber = if (userTelNumberSet) userTelNumber else this.userTelNumber
        }
    }

    /**
     * A null model is refused outright; a caller that must write nulls uses the adapter's
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: UserModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in the same order on each call; null values appear in the
        // output only when the writer has serializeNulls enabled, as Moshi drops them otherwise.
        writer.beginObject()
        writer.name("UserID")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("CompanyID")
        nullableStringAdapter.toJson(writer, value_.companyId)
        writer.name("IsPasswordForceUpdate")
        nullableBooleanAdapter.toJson(writer, value_.isPasswordForceUpdate)
        writer.name("Address")
        nullableStringAdapter.toJson(writer, value_.userAddress)
        writer.name("CountryID")
        nullableStringAdapter.toJson(writer, value_.userCountryId)
        writer.name("EmailID")
        stringAdapter.toJson(writer, value_.userEmail)
        writer.name("ProfilePath")
        nullableStringAdapter.toJson(writer, value_.userImageUrl)
        writer.name("UserLogin")
        nullableStringAdapter.toJson(writer, value_.userLogin)
        writer.name("MobileNo")
        stringAdapter.toJson(writer, value_.userMobileNumber)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("CountryName")
        nullableStringAdapter.toJson(writer, value_.userNationality)
        // These three keys match the unannotated property names listed in options, so output from
        // toJson reads back in fromJson with the same fields.
        writer.name("userPassword")
        stringAdapter.toJson(writer, value_.userPassword)
        writer.name("userRememberMe")
        booleanAdapter.toJson(writer, value_.userRememberMe)
        writer.name("userShowNotifications")
        booleanAdapter.toJson(writer, value_.userShowNotifications)
        writer.name("PhoneNo")
        nullableStringAdapter.toJson(writer, value_.userTelNumber)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type, so printing the adapter identifies which class
     * it converts.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserModel)"
}
