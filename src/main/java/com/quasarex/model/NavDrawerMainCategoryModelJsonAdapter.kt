/*
 * Reads and writes NavDrawerMainCategoryModel as a JSON object for Moshi, using the keys declared
 * on the model. Two per-type adapters are fetched from Moshi once and reused. fromJson matches
 * names by index into a fixed option list, collects the values, then copies them onto a default
 * instance. toJson emits the four keys in a fixed order.
 */
package com.quasarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NavDrawerMainCategoryModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NavDrawerMainCategoryModel>() {
  /**
   * Order matters: selectName returns 0 for MainServiceID through 3 for MainServiceList, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MainServiceID",
      "MainServiceName", "MainServiceIconPath", "MainServiceList")

  /**
   * Serves id, title and imageIconPath alike; the "id" argument is only the label passed with it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Elements are read by the adapter Moshi resolves for NavDrawerSubCategoryModel.
   */
  private val nullableListOfNavDrawerSubCategoryModelAdapter:
      JsonAdapter<List<NavDrawerSubCategoryModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NavDrawerSubCategoryModel::class.java), emptySet(), "arraySubCategoryModel")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NavDrawerMainCategoryModel").append(')') }

  override fun fromJson(reader: JsonReader): NavDrawerMainCategoryModel {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var imageIconPath: String? = null
    var arraySubCategoryModel: List<NavDrawerSubCategoryModel>? = null
    var id_set = false
    var title_set = false
    var imageIconPath_set = false
    var arraySubCategoryModel_set = false
    // Unknown keys are skipped, and a repeated key overwrites the earlier value, so the last value
    // read wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          id_set = true
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          title_set = true
        }
        2 -> {
          imageIconPath = nullableStringAdapter.fromJson(reader)
          imageIconPath_set = true
        }
        3 -> {
          arraySubCategoryModel = nullableListOfNavDrawerSubCategoryModelAdapter.fromJson(reader)
          arraySubCategoryModel_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that were never sent keep the constructor defaults, all null here, so an empty object
    // {} yields a model with every field null.
    val result = NavDrawerMainCategoryModel()
    return result.copy(
      id = if (id_set) id else result.id,
      title = if (title_set) title else result.title,
      imageIconPath = if (imageIconPath_set) imageIconPath else result.imageIconPath,
      arraySubCategoryModel = if (arraySubCategoryModel_set) arraySubCategoryModel else
        result.arraySubCategoryModel
    )
  }

  /**
   * Throws on a null model; the adapter must be wrapped with nullSafe() to emit JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: NavDrawerMainCategoryModel?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MainServiceID")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("MainServiceName")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("MainServiceIconPath")
    nullableStringAdapter.toJson(writer, value_.imageIconPath)
    writer.name("MainServiceList")
    nullableListOfNavDrawerSubCategoryModelAdapter.toJson(writer, value_.arraySubCategoryModel)
    writer.endObject()
  }
}
