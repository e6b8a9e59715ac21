/*
 * A Category for series that adds no state, handing its four constructor values to Category
 * unchanged.
 */
package com.fendenix.models.stream.series;

import com.fendenix.models.stream.Category;

public final class SeriesCategory extends Category {
    public SeriesCategory(int id, String categoryId, String name, int parentId) {
        super(id, categoryId, name, parentId);
    }
}
