/*
 * A Category for live channels that adds nothing, passing its four constructor values to Category
 * unchanged.
 */
package com.fendenix.models.stream.live;

import com.fendenix.models.stream.Category;

public final class LiveCategory extends Category {
    public LiveCategory(int id, String categoryId, String name, int parentId) {
        super(id, categoryId, name, parentId);
    }
}
