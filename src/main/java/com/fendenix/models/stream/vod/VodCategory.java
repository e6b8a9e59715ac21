/*
 * A Category for on-demand movies that adds nothing, passing its four constructor values to
 * Category.
 */
package com.fendenix.models.stream.vod;

import com.fendenix.models.stream.Category;

public final class VodCategory extends Category {
    public VodCategory(int id, String categoryId, String name, int parentId) {
        super(id, categoryId, name, parentId);
    }
}
