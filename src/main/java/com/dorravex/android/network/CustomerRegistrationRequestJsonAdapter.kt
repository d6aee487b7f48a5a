/*
 * Converts CustomerRegistrationRequest to and from JSON, delegating the nested object to the
 * CustomerRegistration adapter obtained from Moshi. Because the property has no default, fromJson
 * builds the object with its normal constructor and needs no mask or reflection.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class CustomerRegistrationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerRegistrationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("registration")

  private val registrationAdapter: JsonAdapter<CustomerRegistration> =
      moshi.adapter(CustomerRegistration::class.java, emptySet(), "registration")

  public override fun fromJson(reader: JsonReader): CustomerRegistrationRequest {
    var registration: CustomerRegistration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value throws unexpectedNull at the moment it is read.
        0 -> registration = registrationAdapter.fromJson(reader) ?: throw unexpectedNull("registration",
            "registration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves registration null, which is reported through
    // missingProperty, separately from the explicit-null error above.
    return CustomerRegistrationRequest(
        registration = registration ?: throw missingProperty("registration", "registration", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CustomerRegistrationRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registration")
    registrationAdapter.toJson(writer, value.registration)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CustomerRegistrationRequest").append(')')
      }
}
