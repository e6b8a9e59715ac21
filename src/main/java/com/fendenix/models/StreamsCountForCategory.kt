/*
 * Pairs a category id with its stream count and looks up counts by id in lists.
 */
package com.fendenix.models

data class StreamsCountForCategory(
    var categoryId: String?,
    var streamsCount: Int
) {
    companion object {
        fun List<StreamsCountForCategory>.getCount(
            categoryId: String?
        ): Int {
            // The first match wins, and no match gives 0.
            for (category in this) {
                if (category.categoryId == categoryId) return category.streamsCount
            }
            return 0
        }
    }
}
