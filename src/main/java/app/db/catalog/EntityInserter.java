package app.db.catalog;

import com.fendenix.db.AppDB;

/** EntityInsertStatement under the name and the short method names that the DAOs use. */
public final class EntityInserter extends EntityInsertStatement {
    public EntityInserter(AppDB db, int kind) {
        super(db, kind);
    }

    public EntityInserter(AppDB db, int kind, boolean unused) {
        super(db, kind, unused);
    }

    /** insertAll */
    public final void f(Iterable items) {
        insertAll(items);
    }

    /** insert */
    public final void g(Object item) {
        insert(item);
    }
}
