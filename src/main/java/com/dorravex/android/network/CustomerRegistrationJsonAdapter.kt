/*
 * Reads and writes CustomerRegistration JSON for Moshi. fromJson walks the object once: it matches
 * each key against options, decodes the value with one of three shared child adapters and clears
 * that key's bit in a mask. Afterwards the values and the mask go to the reflected
 * default-arguments constructor, cached after the first lookup, which fills every absent property
 * from its declared default. toJson emits all eight keys in declaration order, reusing the same
 * child adapters.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.dorravex.model.Address
import com.dorravex.model.BusinessRegistration
import java.lang.reflect.Constructor

public class CustomerRegistrationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerRegistration>() {
  /**
   * Index positions 0 to 7 double as mask bit numbers and as when branches in fromJson, so the
   * order here, the branches and the constructor parameters must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emailAddress", "password",
      "firstName", "lastName", "phoneNumber", "billingAddress", "shippingAddress",
      "businessRegistration")

  /**
   * One String adapter serves all five text fields; the "emailAddress" name passed here does not
   * restrict it to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailAddress")

  /**
   * Shared by billingAddress and shippingAddress, since both are Address.
   */
  private val billingAddressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
      emptySet(), "billingAddress")

  /**
   * Typed nullable because businessRegistration is the only property in this class that accepts a
   * JSON null.
   */
  private val businessRegistrationAdapter: JsonAdapter<BusinessRegistration?> =
      moshi.adapter(BusinessRegistration::class.java, emptySet(), "businessRegistration")

  @Volatile
  private var cachedConstructor: Constructor<CustomerRegistration>? = null

  public override fun fromJson(reader: JsonReader): CustomerRegistration {
    var emailAddress: String? = null
    var password: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var billingAddress: Address? = null
    var shippingAddress: Address? = null
    var businessRegistration: BusinessRegistration? = null
    // Starts with all bits set, and bit n is cleared when options index n is read. Example:
    // {"emailAddress":"a","password":"b"} clears bits 0 and 1, leaving 0xfffffffc, so the
    // constructor applies defaults to the other six: empty names and phone, fresh Address objects,
    // and a null businessRegistration.
    var mask0 = -1
    reader.beginObject()
    // Keys are accepted in any order; a repeated key overwrites the earlier value, and its bit is
    // already clear.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails with unexpectedNull instead of falling back to the default,
          // because the property type is non-null; the same holds for the other strings and both
          // addresses.
          emailAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("emailAddress",
              "emailAddress", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password", "password",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
              "firstName", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName", "lastName",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber",
              "phoneNumber", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          billingAddress = billingAddressAdapter.fromJson(reader) ?: throw unexpectedNull("billingAddress",
              "billingAddress", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          shippingAddress = billingAddressAdapter.fromJson(reader) ?: throw unexpectedNull("shippingAddress",
              "shippingAddress", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // Null passes through here and still clears bit 7, so an explicit null and a missing key
          // both end as null.
          businessRegistration = businessRegistrationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, including any nested object or array, so the next
          // hasNext call sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<CustomerRegistration>? = cachedConstructor
    val result: CustomerRegistration = if (localConstructor == null) {
      // Eight property types come first, then the Int mask and the default-constructor marker;
      // this list must match CustomerRegistration's parameter order exactly, or
      // getDeclaredConstructor throws NoSuchMethodException.
      val constructor = CustomerRegistration::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Address::class.java, Address::class.java, BusinessRegistration::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Cached so that later calls skip the reflective lookup; the volatile field makes the stored
      // value visible to other threads.
      cachedConstructor = constructor
      constructor.newInstance(
          emailAddress,
          password,
          firstName,
          lastName,
          phoneNumber,
          billingAddress,
          shippingAddress,
          businessRegistration,
          mask0,
          null
      )
    } else {
      localConstructor.newInstance(
          emailAddress,
          password,
          firstName,
          lastName,
          phoneNumber,
          billingAddress,
          shippingAddress,
          businessRegistration,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value: CustomerRegistration?) {
    if (value == null) {
      // Null values are rejected rather than written; only a nullSafe wrapper around this adapter
      // handles null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value.emailAddress)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("billingAddress")
    billingAddressAdapter.toJson(writer, value.billingAddress)
    writer.name("shippingAddress")
    billingAddressAdapter.toJson(writer, value.shippingAddress)
    writer.name("businessRegistration")
    businessRegistrationAdapter.toJson(writer, value.businessRegistration)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CustomerRegistration").append(')') }
}
