/*
 * Stores addresses and string lists in SharedPreferences as Moshi JSON strings, and writes each
 * one with apply(), which updates memory at once and writes to disk asynchronously. It also
 * decodes a Base64 storefront id to the last path segment of the URI it encodes, and converts dp
 * to px using the system display metrics.
 */
@file:JvmName("StorefrontPrefsKt")

package app.ui.account

import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.util.Base64
import android.util.TypedValue
import com.dorravex.model.Address
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.nio.charset.Charset
import timber.log.Timber

/**
 * Base64.decode throws IllegalArgumentException on malformed input. When the decoded URI has no
 * path segments, the error is logged and the original encoded string is returned unchanged.
 */
internal fun extractStorefrontId(storefrontId: String): String {
    val decodedBytes = Base64.decode(storefrontId, Base64.DEFAULT)
    val decodedString = String(decodedBytes, Charset.forName("UTF-8"))
    return Uri.parse(decodedString).pathSegments.lastOrNull() ?: storefrontId.also {
        Timber.e("Failed to parse storefront id: $decodedString")
    }
}

/**
 * Returns null when the key is absent.
 */
internal fun SharedPreferences.getAddress(moshi: Moshi, key: String?): Address? {
    val adapter = moshi.adapter(Address::class.java)
    val jsonString = getString(key, null)
    return jsonString?.let { adapter.fromJson(it) }
}

/**
 * An absent key gives an empty list instead of null.
 */
internal fun SharedPreferences.getStringList(moshi: Moshi, key: String?): List<String> {
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    val adapter = moshi.adapter<List<String>>(type)
    val jsonString = getString(key, null)
    return jsonString?.let { adapter.fromJson(it) } ?: emptyList()
}

internal fun SharedPreferences.putString(key: String?, value: String?) {
    edit().putString(key, value).apply()
}

// The name the storage classes call.
internal fun SharedPreferences.putString2(key: String?, value: String?) = putString(key, value)

internal fun SharedPreferences.putStringList(moshi: Moshi, key: String?, value: List<String>?) {
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    edit().putString(key, moshi.adapter<List<String>>(type).toJson(value)).apply()
}

/**
 * The same Address adapter is used as in getAddress, so what this writes can be read back by it.
 */
internal fun SharedPreferences.putAddress(moshi: Moshi, key: String?, value: Address?) {
    edit().putString(key, moshi.adapter(Address::class.java).toJson(value)).apply()
}

/**
 * Because it uses Resources.getSystem(), any density the app's own context applies is ignored.
 * toInt truncates, so 1 dp at density 1.5 gives 1.
 */
internal fun dpToPx(dp: Int): Int {
    return TypedValue
        .applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
}
