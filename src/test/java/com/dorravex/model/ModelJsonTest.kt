/*
 * Parses sample JSON into the app's model classes through a Moshi instance that has the Kotlin
 * reflection factory, the project's BigDecimal adapter and the elevation adapter. Each test reads
 * one document and checks plain fields, nested objects and maps, and values derived from them such
 * as the tag list and a metafield lookup. The product test also writes the parsed value out and
 * reads it back to check that the round trip gives an equal object. The last test checks that a
 * document whose required id is absent or null is rejected with JsonDataException.
 */
package com.dorravex.model

import com.dorravex.android.network.adapters.BigDecimalAdapter
import com.dorravex.model.config.ElevationJsonAdapter
import com.dorravex.model.config.InfoConfig
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The app's documents parsed through the project's own adapters, with Moshi built as app/di2/AppProvider builds it. */
class ModelJsonTest {
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(BigDecimalAdapter())
        .add(ElevationJsonAdapter)
        .build()

    @Test
    fun infoDocumentKeepsThemeSystemInfoAndCountryMappings() {
        val info = moshi.adapter(InfoConfig::class.java).fromJson(
            """{"id":"s1","storekey":"local-store","currencyCode":"EUR","heightMultiplier":1.5,
               "countryMappings":{"IE":"store-ie"},
               "systemInfo":{"cta":"Update","ctaLinkAndroid":"https://localhost/app","minimumSystemVersionAndroid":1990},
               "theme":{"id":"t1","storekey":"local-store"}}"""
        )!!
        assertEquals("EUR", info.currencyCode)
        // A delta of 0.0 asks for an exact match, which holds here because 1.5 is exact as a
        // double.
        assertEquals(1.5, info.heightMultiplier, 0.0)
        assertEquals("store-ie", info.countryMappings["IE"])
        assertEquals("Update", info.systemInfo!!.cta)
        assertEquals(1990, info.systemInfo!!.minimumSystemVersionAndroid)
        assertEquals("local-store", info.theme.storekey)
    }

    @Test
    fun productKeepsIdVariationsAndImageAltText() {
        val product = moshi.adapter(Product::class.java).fromJson(
            """{"id":"p1","name":"Coat","tags":"new, sale",
               "images":[{"imageId":"i1","url":"https://localhost/i1.png","altText":"front"}],
               "variations":[{"variationId":"v1","variationName":"S","price":"20.00","quantity":3}],
               "metafields":[{"key":"highest_bid","value":"25"}]}"""
        )!!
        assertEquals("p1", product.id)
        assertEquals("front", product.images.single().altText)
        assertEquals(3, product.variations.single().quantity)
        // The tags string "new, sale" comes back as two entries, split at the comma with the space
        // dropped.
        assertEquals(listOf("new", "sale"), product.tagList)
        // The value comes from the metafield whose key is highest_bid, returned as the text "25".
        assertEquals("25", product.getHighestBid())
        val written = moshi.adapter(Product::class.java).toJson(product)
        // Writing the product out and reading it back must give an equal object, so every field
        // the document set survives the round trip.
        assertEquals(product, moshi.adapter(Product::class.java).fromJson(written))
    }

    @Test
    fun categoryKeepsIdAndTags() {
        val category = moshi.adapter(Category::class.java).fromJson(
            """{"id":"c1","name":"Coats","handle":"coats","tags":[{"baseTitle":"Colour","value":"Red","tagType":"colour"}]}"""
        )!!
        assertEquals("c1", category.id)
        assertEquals("coats", category.handle)
        assertEquals("Red", category.tags.single().value)
    }

    @Test
    fun documentWithoutRequiredIdIsRejected() {
        val error = assertThrows(JsonDataException::class.java) {
            moshi.adapter(Product::class.java).fromJson("""{"name":"Coat"}""")
        }
        // Moshi's message names the missing property and gives $ as the JSON path, which is the
        // root of the document.
        assertEquals("Required value 'id' missing at $", error.message)
        // An explicit null for the id is rejected as well, not only an absent key.
        assertThrows(JsonDataException::class.java) {
            moshi.adapter(Category::class.java).fromJson("""{"id":null,"name":"Coats"}""")
        }
    }
}
