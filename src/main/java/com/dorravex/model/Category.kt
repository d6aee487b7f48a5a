package com.dorravex.model

import com.dorravex.model.config.ImageConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @JvmField
    @Json(name = "id") val id: String,
    @JvmField
    @Json(name = "name") val name: String = "",
    @JvmField
    @Json(name = "description") val description: String = "",
    @JvmField
    @Json(name = "handle") val handle: String = "",
    @JvmField
    @Json(name = "image") val image: ImageConfig? = null,
    @JvmField
    @Json(name = "tags") val tags: List<Tag> = emptyList(),
) {
    /**
     * The defaults constructor in the form Java callers use: each set bit of mask (2 name,
     * 4 description, 8 handle, 16 image, 32 tags) takes that property's default.
     */
    constructor(
        id: String,
        name: String?,
        description: String?,
        handle: String?,
        image: ImageConfig?,
        tags: List<Tag>?,
        mask: Int,
        marker: Any?,
    ) : this(
        id,
        if (mask and 2 != 0) "" else name!!,
        if (mask and 4 != 0) "" else description!!,
        if (mask and 8 != 0) "" else handle!!,
        if (mask and 16 != 0) null else image,
        if (mask and 32 != 0) emptyList() else tags!!,
    )

    // The getters that Java callers use besides the fields.
    fun getId(): String = id

    fun getName(): String = name
}
