package com.gartetia.app.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * des takes the "image" tag. With no equals override, instances compare by identity.
 */
class SyllabusDegreeModel(
    @a_2 @c_2("image") val des: String,
    @a_2 @c_2("name") val name: String,
    @a_2 @c_2("id") val id: Int,
    @a_2 @c_2("link") val link: String
)
