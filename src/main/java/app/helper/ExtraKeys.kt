package app.helper

/**
 * Keys of the intent extras that screens hand to the screens they open. The callers name each
 * extra in several ways (keyName, nameKey, primaryKey, titleKey()...); every name of one extra holds
 * the same key, so a screen finds each extra that its openers wrote.
 */
object ExtraKeys {
    /** The name of the item that the opened screen shows (a category, a subject, a PDF's title). */
    const val keyName = "name"
    const val nameKey = keyName
    const val primaryKey = keyName
    const val selectedId = keyName
    const val subtitleKey = keyName
    fun nameKey() = keyName
    fun titleKey() = keyName
    fun getTitleKey() = keyName

    /** The kind of list that the opened screen shows (the label of the screen). */
    const val keyTitle = "title"
    const val titleKey = keyTitle
    const val classKey = keyTitle
    fun labelKey() = keyTitle
    fun sourceKey() = keyTitle

    /** The type or category of the content (a course, a link sub-category id). */
    const val keyType = "type"
    const val typeKey = keyType
    fun typeKey() = keyType
    fun categoryKey() = keyType

    const val keyMainId = "main_id"
    const val mainId = keyMainId
    const val mainIdKey = keyMainId
    fun mainIdKey() = keyMainId
    fun idKey() = keyMainId

    const val keySubId = "sub_id"
    const val subId = keySubId
    const val subIdKey = keySubId
    fun subIdKey() = keySubId

    const val keyExtraA = "child_id"
    const val childId = keyExtraA
    const val childIdKey = keyExtraA
    fun childIdKey() = keyExtraA

    const val keyExtraB = "chid"
    const val chidKey = keyExtraB
    fun chidKey() = keyExtraB

    /** The address of the PDF that PdfViewActivity shows. */
    const val imageKey = "pdf_path"
    fun imageKey() = imageKey
    fun pathKey() = imageKey
    fun linkKey() = imageKey
    fun getPdfPathKey() = imageKey
}
