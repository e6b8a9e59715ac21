/*
 * Stream category model that Gson fills from category_id, category_name and parent_id, with
 * streamsCount and a nullable order set separately. The negative ids -1 and -2 mark the favorites
 * and still-watching categories built by the Companion factories. getCategoryIndex turns a string
 * categoryId into a list position for selection.
 */
package com.fendenix.models.stream;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class Category {
    /**
     * isFavorite and isStillWatching compare only id, so any category whose id is -1 or -2 is
     * treated as one of these special categories.
     */
    private static final int FAVORITES_ID = -1, STILL_WATCHING_ID = -2;
    /**
     * Nullable, so that null can mean no order has been assigned.
     */
    private Integer order;
    private int streamsCount;
    private int id;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String name;
    @SerializedName("parent_id")
    private int parentId;

    public Category(int id, String categoryId, String name, int parentId) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.parentId = parentId;
    }
    /**
     * Builds a category with zero ids and null strings, which are later filled by setters or by
     * Gson.
     */
    public Category() { this(0, null, null, 0); }

    public final String getCategoryId() { return categoryId; }
    public final String getName() { return name; }
    public final int getId() { return id; }
    public final int getParentId() { return parentId; }
    public final int getStreamsCount() { return streamsCount; }

    public final void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public final void setName(String name) { this.name = name; }
    public final void setId(int id) { this.id = id; }
    public final void setParentId(int parentId) { this.parentId = parentId; }
    public final void setStreamsCount(int streamsCount) { this.streamsCount = streamsCount; }

    public final boolean isFavorite() { return this.id == FAVORITES_ID; }
    public final boolean isStillWatching() { return this.id == STILL_WATCHING_ID; }

    public final Integer getOrder() { return order; }
    public final void setOrder(Integer order) { this.order = order; }

    public static final class Companion {
        private Companion() { }

        /**
         * Returns the first category whose categoryId equals the given one. A null categoryId
         * matches a category whose own categoryId is null.
         */
        private Category findByCategoryId(List<? extends Category> categories, String categoryId) {
            for (Category category : categories)
                if (Intrinsics.areEqual(category.getCategoryId(), categoryId)) return category;
            return null;
        }
        public final int getCategoryIndex(List<? extends Category> categories, String categoryId) {
            Intrinsics.checkNotNullParameter(categories, "<this>");
            // Category does not override equals, so indexOf finds the matched object itself. It
            // returns -1 when nothing matched.
            var index = categories.indexOf(findByCategoryId(categories, categoryId)); // returns -1 when not found
            // For the list [A "5", B "9"], id "9" gives 1, while id "7" gives -1 and is turned
            // into 0. A missing id therefore selects the first position, just like a match at
            // index 0.
            return index < 0 ? 0 : index;
        }

        /**
         * For example, favorites(12) returns id -1, streamsCount 12, a null name and parent 0.
         */
        public final Category favorites(int count) {
            Category category = new Category(FAVORITES_ID, null, null, 0);
            category.setStreamsCount(count);
            return category;
        }
        public final Category stillWatching(int count) {
            Category category = new Category(STILL_WATCHING_ID, null, null, 0);
            category.setStreamsCount(count);
            return category;
        }
    }
    public static final Companion Companion = new Companion();

    /**
     * Static form of the Companion lookup, which can be called without going through Companion.
     */
    public static int getCategoryIndex(List<? extends Category> categories, String categoryId) {
        return Companion.getCategoryIndex(categories, categoryId);
    }
}
