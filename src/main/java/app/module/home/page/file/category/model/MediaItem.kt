package app.module.home.page.file.category.model

/**
 * The card of one media type ("media_type_image", …): the total [size] of its files and the first
 * two files as previews (a second type of -1 and an empty path when there is only one).
 */
class MediaItem(
    val type: String,
    val firstPath: String,
    val firstType: Int,
    val secondType: Int,
    val secondPath: String,
    val size: Long
)
